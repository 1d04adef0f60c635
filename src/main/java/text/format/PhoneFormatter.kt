package text.format

import android.content.res.Resources
import android.telephony.PhoneNumberUtils
import java.util.Locale

internal class PhoneFormatter {

    /**
     * Formats the given phone number for the country of the given locale,
     * or of the device's default locale when no locale is given.
     * If that country is blank, the country of the first system locale is used.
     */
    fun format(phoneNumber: String?, locale: Locale?): String {
        // Null input gives an empty string, never null.
        if (phoneNumber == null) return ""

        val countryName = locale?.country ?: Locale.getDefault().country
        val fallback = when {
            // A blank country, as in a language-only locale such as Locale("en"), falls back to
            // the first system locale's country.
            countryName.isBlank() -> Resources.getSystem().configuration.locales.get(0).country
            else -> countryName
        }

        // A number the platform cannot format is returned as given.
        return PhoneNumberUtils.formatNumber(phoneNumber, fallback) ?: phoneNumber
    }
}
