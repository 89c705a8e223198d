package tallevik

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * Country lookups, with the list returned by one call and the refresh done by another.
 */
interface TalleVikService {

    suspend fun getAvailableCountries(): List<CountryObject>?

    /**
     * Returns nothing, so read the refreshed list through getAvailableCountries.
     */
    suspend fun insertAvailableCountriesIfNeeded()
}
