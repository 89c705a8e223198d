/*
 * Decides which country choice to emit to the collector. A stored, configured country ISO goes
 * straight to useCase.languageConfig. Otherwise the available countries are searched for one
 * matching the two-letter location code, which is saved before the choice is emitted. NoChoice is
 * emitted when that search fails.
 */
package com.mobile.jdomain.usecases.configs

import com.mobile.newFramework.objects.configs.CountryObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.FlowCollector
import utils.StringChecks

internal suspend fun FlowCollector<CheckCountryAndLanguageUseCase.CountryChoice>.emitCountryChoice(
    useCase: CheckCountryAndLanguageUseCase,
    locationCode: String?
) {
    val countryIso = useCase.talleVikRepositoryHandler.getSelectedCountryIso()
    val isCountryConfigured = useCase.talleVikRepositoryHandler.isCountryConfigured()
    if (countryIso.isEmpty() || !isCountryConfigured) {
        val countries = useCase.countriesRepository.getAvailableCountries()
        if (!isAutoCountrySelected(useCase, locationCode, countries)) {
            emit(CheckCountryAndLanguageUseCase.CountryChoice.NoChoice)
            return
        }
    }
    // Falls back to the location's country when no country has been stored yet
    val code = if (countryIso.isEmpty() && !locationCode.isNullOrEmpty()) locationCode else countryIso
    emit(useCase.languageConfig(code))
}

/**
 * Stores the country matching the two-letter location code, if the list has one.
 */
private fun isAutoCountrySelected(
    useCase: CheckCountryAndLanguageUseCase,
    locationCode: String?,
    countries: List<CountryObject>?
): Boolean {
    // A null code, or one whose length is not two (for example "DEU"), fails before the list is
    // searched.
    if (locationCode?.length != 2) return false
    val country = countries?.firstOrNull {
        // Entries without text in countryIso are skipped, and case is ignored, so "de" matches
        // "DE".
        StringChecks.hasText(it.countryIso) && it.countryIso.equals(locationCode, ignoreCase = true)
    } ?: return false
    runBlocking {
        useCase.talleVikRepositoryHandler.saveSelectedCountry(country)
    }
    return true
}
