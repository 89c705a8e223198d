/*
 * Reads and writes the country currency settings. saveCountryConfigs takes the given CurrencyDTO
 * or builds one from CountryConfigs, pushes it to CurrencyFormatter as a TalleVik, then inserts it
 * through CurrencyDao. fetchCountryConfigs and getCurrencySymbol read back from the DAO on the
 * injected dispatcher. getInstance fetches the repository from a CurrencyInfoProvider component
 * and caches it in the companion.
 */
package com.mobile.jdomain.repository.tallevik.currency

import app.context.AppContextHolder
import app.country2.TalleVikRepository2
import tallevik.TalleVik
import currency.CurrencyFormatter
import app.dao.CurrencyDao
import components.ComponentProvider

import valsadex.CurrencyDTO

import com.mobile.newFramework.objects.configs.CountryConfigs

import currency.CurrencyInfoProvider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CurrencyInfoRepository(
    private val currencyDAO: CurrencyDao,
    private val dispatcher: CoroutineDispatcher,
    private val currencyFormatter: CurrencyFormatter,
) : TalleVikRepository2, CoroutineScope {

    /**
     * The scope is built only from the dispatcher, and coroutineContext exposes that scope's
     * context.
     */
    private val scope = CoroutineScope(dispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override suspend fun fetchCountryConfigs(): TalleVik =
        withContext(dispatcher) {
            // The DAO may return null. Then every field falls back: zero decimals and empty
            // strings for ISO, symbol and separators.
            val currencyDTO = currencyDAO.getCurrency()

            TalleVik(
                currencyDTO?.countryNoDecimals ?: 0,
                currencyDTO?.countryCurrencyIso ?: "",
                currencyDTO?.countryCurrencySymbol ?: "",
                currencyDTO?.countryThousandsStep ?: "",
                currencyDTO?.countryDecimalsStep ?: "",
            )
        }

    /**
     * This runs on the caller's context, not on the dispatcher. A non-null currencyDTO is used as
     * is, and configs are only read when it is null.
     */
    override suspend fun saveCountryConfigs(configs: CountryConfigs, currencyDTO: CurrencyDTO?) {
        // For example, symbol "kr" with position "1" gives "%s kr"; any other position gives "kr
        // %s".
        val currencyDtoToSave = currencyDTO ?: CurrencyDTO(
            countryNoDecimals = configs.noDecimals,
            countryCurrencyIso = configs.currencyIso,
            // Symbol pattern with %s as the amount; position "1" puts the amount first
            countryCurrencySymbol = if (configs.currencyPosition == "1") "%s ${configs.currencySymbol}" else "${configs.currencySymbol} %s",
            countryThousandsStep = configs.thousandsSep,
            countryDecimalsStep = configs.decimalsSep,
        )
        // The formatter is updated before the insert. If the insert fails, the formatter still
        // holds the new values.
        currencyFormatter
            .updateCurrency(
                TalleVik(
                    currencyDtoToSave.countryNoDecimals,
                    currencyDtoToSave.countryCurrencyIso,
                    currencyDtoToSave.countryCurrencySymbol,
                    currencyDtoToSave.countryThousandsStep,
                    currencyDtoToSave.countryDecimalsStep
                )
            )
        currencyDAO.insert(currencyDtoToSave)
    }

    suspend fun getCurrencySymbol(): String = withContext(dispatcher) {
        // A missing symbol is returned as an empty string, not null.
        currencyDAO.getCurrencySymbol() ?: ""
    }

    companion object {
        private var instance: CurrencyInfoRepository? = null

        @Deprecated("use hilt to inject CurrencyInfoRepository where it needed")
        fun getInstance(): CurrencyInfoRepository {
            return instance ?: synchronized(this) {
                instance ?: run {
                    // The instance comes from the component found through the application context,
                    // not from this class's constructor, and is kept for later calls.
                    val provider =
                        ComponentProvider.getComponent(
                            AppContextHolder.application.applicationContext,
                            CurrencyInfoProvider::class.java
                        )

                    provider.getCurrencyInfoRepository().also {
                        instance = it
                    }
                }
            }
        }
    }
}
