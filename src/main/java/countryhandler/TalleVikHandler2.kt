package countryhandler

import com.mobile.newFramework.objects.configs.CountryObject

/**
 * The start-up country choice: storing a chosen country, whether the country may be changed, and
 * the country of a build that ships with one.
 */
interface TalleVikHandler2 {

    fun selectCountry(countryObject: CountryObject)

    suspend fun canChangeCountry(): Boolean

    /**
     * Returns the stored country ISO; a build that may not change country stores its bundled
     * country first.
     */
    suspend fun saveSingleCountryAndLanguageIfNeededAndGetCountryIso(): String
}
