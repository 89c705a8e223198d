/*
 * Exposes a CurrencyInfoRepository to whatever implements this interface.
 */
package currency

import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository

interface CurrencyInfoProvider {
    fun getCurrencyInfoRepository(): CurrencyInfoRepository
}
