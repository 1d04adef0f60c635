/*
 * Holds a CurrencyFormatter and Resources and declares no methods of its own.
 */
package text.format

import android.content.res.Resources

internal class CurrencyLabels(
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
) {
    companion object
}
