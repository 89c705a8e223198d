package com.mobile.availablecountries

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * - Represents inputs to this feature
 */
sealed class CountryAction {
    /**
     * Refresh carries no data. CountrySelected carries the country the user tapped.
     */
    object Refresh : CountryAction()
    data class CountrySelected(val country: CountryObject) : CountryAction()
}
