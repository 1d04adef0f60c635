/*
 * Formats a gram count as whole grams when its magnitude is below 1000, and otherwise as kilograms
 * with a chosen number of decimals.
 */
package text.format

import java.util.Locale
import kotlin.math.abs

@Suppress("NAME_SHADOWING", "MemberVisibilityCanBePrivate")
class WeightFormatter(private val locale: Locale = Locale.getDefault()) {
    companion object

    private fun formatKg(kg: Float, numberOfDecimals: Int): String {
        return "%.${numberOfDecimals}f".format(locale, kg)
    }

    private fun gramsToKilograms(grams: Int): Float {
        return grams / 1000f
    }

    fun format(co2Gr: Int, numberOfDecimals: Int = 0): String {
        val weightAbs = abs(co2Gr)
        return when {
            // The sign is kept: -250 gives "-250g", while 1500 gives "1.5kg" with 1 decimal or
            // "2kg" with 0, since %f rounds half up.
            weightAbs in 0 until 1000 -> "${co2Gr}g"
            else -> {
                val kg = gramsToKilograms(co2Gr)
                val decimals = formatKg(kg, numberOfDecimals)
                "${decimals}kg"
            }
        }
    }
}
