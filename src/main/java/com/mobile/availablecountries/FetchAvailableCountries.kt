package com.mobile.availablecountries

/**
 * - Handles all fetching & refreshing of the available country list
 */
internal suspend fun AvailableCountriesViewModel.fetchAvailableCountries() {
    // The refresh completes before the list is read.
    this.availableCountriesRepository.refreshCountries()

    // A null country list posts null, which matches neither Success nor Loading.
    mutableState.postValue(
        this.availableCountriesUseCase.getCountries()?.let { countries ->
            AvailableCountriesState.Success(countries, selectedCountryName =  selectedCountryRepository.getDeviceId())
        }
    )
}
