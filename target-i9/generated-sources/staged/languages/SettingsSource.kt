package languages

import valsadex.LanguageDTO
import com.mobile.newFramework.objects.configs.Language

interface SettingsSource {
    suspend fun getCountries(): List<LanguageDTO>

    /**
     * languageCode and isDefault may be omitted, defaulting to empty and false.
     */
    suspend fun updateLanguages(languages :List<Language>, languageCode :String = "", isDefault: Boolean = false)

    suspend fun getLanguageCode(): String
}
