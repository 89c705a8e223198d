/*
 * Holds a country's name, flag string and languages in one mutable data class.
 */
package countryinfo

import com.mobile.newFramework.objects.configs.Languages

data class CountryLanguageInfo(
        var countryName: String?,
        var countryFlag: String?,
        var languages: Languages?
) {
    /**
     * Labels the output CountryLanguageInformation instead of the generated default.
     */
    override fun toString(): String =
        "CountryLanguageInformation(countryName=$countryName, countryFlag=$countryFlag, languages=$languages)"
}
