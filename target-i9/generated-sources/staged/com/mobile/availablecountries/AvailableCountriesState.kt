package com.mobile.availablecountries

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * Sealed class with two different types of states for the UI
 */
sealed class AvailableCountriesState {

    object Loading : AvailableCountriesState()

    /**
     * Value equality on both fields, so two Success states with equal country lists and the same
     * selected name compare equal.
     */
    class Success(val countries: List<CountryObject>, val selectedCountryName: String) : AvailableCountriesState() {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Success) return false
            if (countries != other.countries) return false
            if (selectedCountryName != other.selectedCountryName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = countries.hashCode()
            // Standard 31-multiplier combination, kept consistent with equals over the same two
            // fields.
            result = 31 * result + selectedCountryName.hashCode()
            return result
        }

        override fun toString(): String {
            return "SuccessState(countries=$countries, selectedCountryName=$selectedCountryName)"
        }
    }
}
