/*
 * Seeds the country store if needed, then posts Success with the countries and the selected name.
 * A null country list posts null instead.
 */
package com.mobile.availablecountries

/**
 * - Handles all fetching & refreshing of the available country list
 */
internal suspend fun AvailableCountriesViewModel.fetchAvailableCountries() {
    this.availableCountriesRepository.insertAvailableCountriesIfNeeded()

    mutableState.postValue(
        this.availableCountriesRepository.getAvailableCountries()?.let { countries ->
            AvailableCountriesState.Success(countries, selectedCountryName =  selectedCountryRepository.getSelectedCountryName())
        }
    )
}
