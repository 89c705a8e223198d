/*
 * Declares a suspending TalleVik fetch and saving of country configs with an optional currency.
 */
package app.country2

import tallevik.TalleVik
import valsadex.CurrencyDTO
import com.mobile.newFramework.objects.configs.CountryConfigs

interface TalleVikRepository2 {
    suspend fun fetchCountryConfigs(): TalleVik
    suspend fun saveCountryConfigs(config: CountryConfigs, currency: CurrencyDTO?)
}
