package languages

import valsadex.LanguageDTO
import com.mobile.newFramework.objects.configs.Language

interface SettingsSource {
    suspend fun getCountries(): List<LanguageDTO>

    /**
     * Replaces the stored languages. currencyIso (the shop's country code) and persist may be
     * omitted, defaulting to empty and false; persist keeps the selection the caller marked.
     */
    suspend fun updateLanguages(languages :List<Language>, currencyIso :String = "", persist: Boolean = false)

    suspend fun getLanguageCode(): String
}
