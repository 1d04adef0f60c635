/*
 * Formats a whole-kilometre distance as a km or mi string, choosing miles only for locales whose
 * country is in the imperial list.
 */
package text.format

import java.util.Locale

@Suppress("NAME_SHADOWING")
class DistanceFormatter(private val locale: Locale = Locale.getDefault()) {
    companion object {

        private val imperialCountries = listOf("GB")

    }

    fun format(distanceInKm: Int, numberOfDecimals: Int = 0): String = formatDistance(distanceInKm.toDouble(), numberOfDecimals)

    private fun formatDecimal(value: Double, decimalCount: Int): String {
        // The locale sets the decimal separator, so 1.5 with 2 decimals gives "1.50" or "1,50".
        return "%.${decimalCount}f".format(locale, value)
    }

    private fun formatDistance(distanceInKm: Double, numberOfDecimals: Int): String {
        return when {
            usesImperialUnits(locale) -> {
                // E.g. format(10) in a GB locale: 10 km is about 6.21 mi, printed with 0 decimals
                // as "6 mi".
                val miles = kmToMiles(distanceInKm)
                val milesString = formatDecimal(miles, numberOfDecimals)
                "$milesString mi"
            }
            else -> {
                val kms = distanceInKm
                val kmsString = formatDecimal(kms, numberOfDecimals)
                "$kmsString km"
            }
        }
    }

    private fun usesImperialUnits(locale: Locale): Boolean {
        // A locale with no country never matches, so it falls back to km.
        return imperialCountries.contains(locale.country.uppercase(locale))
    }

    private fun kmToMiles(km: Double): Double {
        return km * 0.6213712f
    }
}
