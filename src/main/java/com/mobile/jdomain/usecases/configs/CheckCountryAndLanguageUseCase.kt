/*
 * Works out which shop and language the app should use for a shop id and emits the result as a
 * flow of choices. An out-of-country id, or one missing from the fetched country list, yields the
 * default-language choice or NoChoice depending on a build flag. A listed id yields a choice
 * carrying the stored language code. Configs for the shop id are refreshed after all choices are
 * emitted.
 */
package com.mobile.jdomain.usecases.configs

import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.repository.TalleVikRepositoryHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.oblanex.CountryListRepository
import com.mobile.newFramework.Constants
import com.zando.android.app.BuildConfig
import tallevik.TalleVikService

class CheckCountryAndLanguageUseCase(
    private val languagesRepository: LanguagesRepository,
    internal val talleVikRepositoryHandler: TalleVikRepositoryHandler,
    private val fetchAvailableCountriesUseCase: CountryListRepository,
    internal val countriesRepository: TalleVikService,
) {

    /**
     * Result of the check: either a shop id paired with the stored language code, or no usable
     * country.
     */
    sealed class CountryChoice {
        data class CountryChose(val shopId: String, val languageCode: String?) : CountryChoice()
        object NoChoice: CountryChoice()
    }

    /**
     * Pairs the given id with the repository's language code; the fallback paths pass the default
     * language code here, so that code ends up in shopId.
     */
    internal suspend fun languageConfig(language: String): CountryChoice {
        val languageCode = languagesRepository.getLanguageCode()
        return CountryChoice.CountryChose(language, languageCode)

    }

    /**
     * The refresh runs only once the inner flow completes, so it always follows the last emitted
     * choice.
     */
    fun checkCountryAndLanguage(shopId: String): Flow<CountryChoice> = flow {
        emitAll(countryAndLanguageFlow(shopId))
        talleVikRepositoryHandler.refreshConfigs(shopId, true, false, null)
    }

    private fun countryAndLanguageFlow(shopId: String) = flow {
        if (shopId == com.mobile.newFramework.Configs.OUT_OF_COUNTRY_CODE) {
            if (BuildConfig.IGNORE_COUNTRY_OK) {
                emit(languageConfig(Constants.DEFAULT_LANGUAGE_CODE))
            } else {
                emit(CountryChoice.NoChoice)
            }
        } else {
            // Declared outside collect so a match is remembered: once a result contains the shop
            // id, later results without it emit no fallback.
            var choiceIsValid = false
            // Each result from the fetch is handled on its own, so one call can emit several
            // choices. A loading state is skipped, so it emits nothing before real data arrives.
            // A failure still uses any data it carries.
            fetchAvailableCountriesUseCase.getAvailableCountries().collect { result ->
                val availableCountries = when (result) {
                    is com.mobile.jdomain.state.LceState.Success -> result.data.orEmpty()
                    is com.mobile.jdomain.state.LceState.Failure -> result.data.orEmpty()
                    else -> return@collect
                }
                // A list holding the shop id twice emits two identical choices.
                availableCountries.forEach {
                    if (shopId == it.shopId) {
                        choiceIsValid = true
                        emit(languageConfig(it.shopId))
                    }
                }
                // Example: a Failure with no data emits the fallback, and a later Success listing
                // the shop id then adds a CountryChose.
                if (!choiceIsValid) {
                    if (BuildConfig.IGNORE_COUNTRY_OK) {
                        emit(languageConfig(Constants.DEFAULT_LANGUAGE_CODE))
                    } else {
                        emit(CountryChoice.NoChoice)
                    }
                }
            }
        }

    }

}
