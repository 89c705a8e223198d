/*
 * Closes the country picker by saving the chosen country and returning it to the caller as an
 * activity result. setNewCountryAndClose checks whether the pick differs from the stored country
 * by name and builds the language list to pass on. It then calls CookieHelper.showIfNeeded, which
 * may take a callback that closes later. finishWithCountry is where both paths end: it clears user
 * data and saves the country, then sets RESULT_OK and finishes.
 */
package com.mobile.availablecountries

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.newFramework.objects.configs.CountryObject
import com.mobile.newFramework.objects.configs.Language
import com.mobile.newFramework.objects.configs.Languages
import com.mobile.repository.TalleVikRepositoryHandler
import com.zando.android.app.R
import cookies.CookieHelper
import app.analytics.StringUtils

class AvailableCountriesNavController(val activity: FragmentActivity) {

    val contentFrameId = R.id.contentFrame
    val fragmentManager = activity.supportFragmentManager

    /**
     * Saves the country together with its languages and finishes the activity with the result.
     */
    fun finishWithCountry(country: CountryObject?, changeLanguage: Boolean, isCountryChanged: Boolean) {
        val selectedCountry = country
        if (selectedCountry != null) {
            // Saving only happens when the country has a languagesOlVersion list. Without one,
            // user data is neither cleared nor saved, but the result below is still delivered.
            selectedCountry.languagesOlVersion?.let { languages ->
                TalleVikRepositoryHandler.run {
                    clearUserData()
                    saveSelectedCountry(selectedCountry, languages, true)
                }
            }
        }
        // The result is RESULT_OK even when country is null; the caller reads the extras
        // change_country, change_language and is_country_changed.
        activity.setResult(Activity.RESULT_OK, Intent()
                .putExtra("change_country", country)
                .putExtra("change_language", changeLanguage)
                .putExtra("is_country_changed", isCountryChanged))
        activity.finish()
    }

    /**
     * Sets new country as selected, performs all the necessary steps (cookies, languages) and eventually
     * finishes the current activity with a Result.
     *
     * @param[country] the available country object
     * @param[fragment] the cookie helper is depended currently on AvailableCountriesFragment
     */
    suspend fun setNewCountryAndClose(country: CountryObject, fragment: AvailableCountriesFragment) {
        val countryName = country.countryName
        val selectedCountryName = SelectedCountryRepository.getInstance().getSelectedCountryName()
        // A plain name comparison: picking the country whose name is already stored gives
        // isCountryChanged false, even when languages are reshown.
        val isCountryChanged = countryName != selectedCountryName
        val currentCurrency = ShopSelector.getInstance().currency
        val selectedCountryISOCode: String = country.countryIso
        val selectedCountryUrl: String? = country.countryUrl
        var languageFromCountry: Languages? = null

        // The stored language list is reused only when the current currency is non-empty and
        // contains the chosen ISO code, and the stored country URL matches the chosen one; this is
        // the case of re-picking the active country.
        if (StringUtils.isNotNullOrEmpty(currentCurrency) && currentCurrency?.contains(selectedCountryISOCode) == true &&
                StringUtils.contentEquals(TalleVikRepositoryHandler.getSelectedCountryUrl(), selectedCountryUrl)) {
            TalleVikRepositoryHandler.getLanguages()?.let {
                // Each stored language is copied into a new Language inside a Languages wrapper,
                // the same type as country.languagesOlVersion, so both sources feed CookieHelper
                // alike.
                languageFromCountry = Languages(ArrayList())
                it.forEach { languageObject ->
                    Language().run {
                        langCode = languageObject.languageCode
                        langName = languageObject.languageName
                        isDefault = languageObject.isDefault
                        isSelected = languageObject.isSelected
                        languageFromCountry!!.languages.add(this)
                    }
                }
            }
        }
        // Used when the currency/URL check failed or the repository returned no languages.
        if (languageFromCountry == null) {
            languageFromCountry = country.languagesOlVersion
        }

        val countryChangeRunnable = {
            finishWithCountry(country, true, isCountryChanged)
        }
        // If showIfNeeded returns false, the screen closes at once with changeLanguage false.
        // Otherwise closing is left to the runnable, which passes true.
        if (!CookieHelper.showIfNeeded(fragment, languageFromCountry, countryChangeRunnable)) {
            finishWithCountry(country, false, isCountryChanged)
        }
    }
}
