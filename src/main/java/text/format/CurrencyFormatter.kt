/*
 * Formats an amount as money in the given currency, using the locale's currency style.
 */
package text.format

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Suppress("NAME_SHADOWING")
internal class CurrencyFormatter(private val locale: Locale = Locale.getDefault()) {

    /**
     * Failures are logged and recorded, then the plain amount is returned, e.g. format(1.5, "abc")
     * gives "1.5".
     */
    fun format(amount: Double, currencyCode: String): String = runCatching {
        Currency.getInstance(currencyCode).run {
            NumberFormat.getCurrencyInstance(locale).apply { currency = this@run }.format(amount)
        }
    }.onFailure {
        logging.Logger.debug(it.toString())
        app.errorreport.exceptionReport.recordException(it)
    }.getOrDefault(amount.toString())
}
