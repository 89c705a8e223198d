package components

import app.currency.CurrencyFormatter

interface ComponentProvider {
    /**
     * The only component this provider exposes is a CurrencyFormatter.
     */
    fun getComponent(): CurrencyFormatter
}
