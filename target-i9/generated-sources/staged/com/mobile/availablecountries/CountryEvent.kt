package com.mobile.availablecountries

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * - Represents outputs to this feature
 */
sealed class CountryEvent {
    /**
     * When observed, this updates the list highlight and may close the screen with this country.
     */
    data class ValidateCountrySelected(val country: CountryObject) : CountryEvent()
}
