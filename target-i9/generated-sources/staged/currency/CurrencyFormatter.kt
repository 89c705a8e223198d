package currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import tallevik.TalleVik

/**
 * Formats amounts in the shop's currency: the number is written with the country's separators and
 * number of decimals, then put into the symbol pattern ("%s $" or "$ %s"). The settings come from
 * the country configuration through updateCurrency.
 */
class CurrencyFormatter {

    private var settings = TalleVik()

    /** ISO code of the currency, empty until a configuration is applied. */
    val currency: String get() = settings.currency
    val isoCode: String get() = settings.currency
    val currencyCode: String get() = settings.currency

    var mFormatter: DecimalFormat = numberFormat(settings)
        private set

    fun updateCurrency(talleVik: TalleVik) {
        settings = talleVik
        mFormatter = numberFormat(talleVik)
    }

    fun format(amount: Double): String = applyCurrency(mFormatter.format(amount))

    /** A text that is no number is returned as it is. */
    fun format(amount: String?): String {
        val value = amount?.trim()?.toDoubleOrNull() ?: return amount.orEmpty()
        return format(value)
    }

    fun formatPrice(amount: Double): String = format(amount)

    fun formatPriceString(amount: String?): String = format(amount)

    /** Puts an already formatted number into the symbol pattern. */
    fun applyCurrency(value: String): String {
        val symbol = settings.currencySymbol
        return when {
            symbol.contains("%s") -> symbol.replace("%s", value)
            symbol.isEmpty() -> value
            else -> "$symbol $value"
        }
    }

    private fun numberFormat(talleVik: TalleVik): DecimalFormat {
        val decimals = talleVik.noDecimals.coerceAtLeast(0)
        val pattern = if (decimals > 0) "#,##0." + "0".repeat(decimals) else "#,##0"
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        talleVik.decimalsStep.firstOrNull()?.let { symbols.decimalSeparator = it }
        talleVik.thousandsStep.firstOrNull()?.let { symbols.groupingSeparator = it }
        return DecimalFormat(pattern, symbols).apply {
            isGroupingUsed = talleVik.thousandsStep.isNotEmpty()
        }
    }
}
