#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: puts the classes of the unpacked AARs
# (copied to target/aars) on the class path, and writes the R classes and the resource package (app.ap_)
# with Debian's aapt. Usage: android.sh <target dir>
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
# The app's own R packages, as the code imports them.
packages=resources:rootresources:menu:menu.resources:signinresources:registrationresources
packages=$packages:requestcoderesources:onboardingresources:motorcyclepairing:motorcycle
packages=$packages:motorcycle.dashboard.mapsheet:notificationlist:pushnotifications:contacts
packages=$packages:app.countrycode:seat.code.emobility.phonetools

mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
for file in "$aars"/*.aar; do
    aar=${file%.aar}/
    if [ ! -f "$aar/.unpacked" ]; then
        unzip -qo "$file" -d "$aar"
        for jar in "$aar"classes.jar "$aar"libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
            # Kotlin finds a library's top-level functions (androidx.core.net.toUri...) by its .kotlin_module.
            [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" || true; }
        done
        # aapt v1 takes ids in a library's values only as <item type="id" .../>.
        find "$aar" -path '*/res/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        touch "$aar/.unpacked"
    fi
    if [ -d "$aar/res" ]; then
        res_args+=(-S "$aar/res")
        package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
        packages=$packages:$package
    fi
done

aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/app.ap_"
