package text.format

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Suppress("NAME_SHADOWING")
internal class CurrencyFormatter(private val locale: Locale = Locale.getDefault()) {

    /**
     * Currency.getInstance throws on an unknown code; the failure is reported, and
     * amount.toString() is returned instead of a currency string.
     */
    fun format(amount: Double, currencyCode: String): String = runCatching {
        Currency.getInstance(currencyCode).run {
            NumberFormat.getCurrencyInstance(locale).apply { currency = this@run }.format(amount)
        }
    }.onFailure {
        g30.a_2.a.d(it)
        au.a_2.a().c(it)
    }.getOrDefault(amount.toString())
}
