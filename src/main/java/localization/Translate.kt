package localization

import android.content.Context
import java.util.Locale

/**
 * The name of a country in the app's current language, looked up by its English name; a name that
 * is not a known country comes back unchanged.
 */
fun Context.translate(key: String): String {
    val iso = Locale.getISOCountries().firstOrNull {
        Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(key, ignoreCase = true)
    } ?: return key
    return Locale("", iso).getDisplayCountry(resources.configuration.locales[0])
}
