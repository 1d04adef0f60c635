/*
 * Holds a currency formatter, a duration formatter and Resources, and has no body.
 */
package text.format

import android.content.res.Resources

internal class PriceLabels(
    private val currencyFormatter: CurrencyFormatter,
    private val timeFormatter: DurationFormatter,
    private val resources: Resources
)
