/*
 * Maps each app-level permission to the Android manifest permission string it stands for, exposed
 * through systemPermission for requests or checks.
 */
package app.permissions

import android.Manifest

enum class AppPermission(val systemPermission: String) {
    LOCATION_FINE(Manifest.permission.ACCESS_FINE_LOCATION),
    LOCATION_COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
    READ_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    CAMERA_ACCESS(Manifest.permission.CAMERA),
    BLUETOOTH_DEVICE_SCAN(Manifest.permission.BLUETOOTH_SCAN),
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
}
