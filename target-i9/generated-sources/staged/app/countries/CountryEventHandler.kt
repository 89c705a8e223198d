package app.countries

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * Told when the user taps a country of the country picker.
 */
interface CountryEventHandler {
    fun onCountrySelected(country: CountryObject)
}
