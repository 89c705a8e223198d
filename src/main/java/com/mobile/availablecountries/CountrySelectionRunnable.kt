/*
 * Callable that marks the selected or default language on the country's old language list when
 * that language has a code. It then asks the navigator to finish with the country, passing
 * closeOnSuccess through.
 */
package com.mobile.availablecountries

import com.mobile.newFramework.objects.configs.CountryObject
import com.mobile.newFramework.objects.configs.Languages

/**
 * Selects the chosen language on the country and finishes with that country
 */
internal class CountrySelectionRunnable(
    private val languages: Languages,
    private val navigator: AvailableCountriesNavController,
    private val country: CountryObject,
    private val closeOnSuccess: Boolean
) : () -> Unit {

    override fun invoke() {
        val defaultLanguage = languages.selectedOrDefaultLanguage
        val langCode = defaultLanguage?.langCode
        if (langCode != null) {
            country.languagesOld?.setSelected(langCode)
        }
        // The second argument is always true here.
        navigator.finishWithCountry(country, true, closeOnSuccess)
    }

}
