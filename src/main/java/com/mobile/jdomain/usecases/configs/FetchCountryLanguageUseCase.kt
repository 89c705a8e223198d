/*
 * Builds a country and language summary from two stores and wraps it in a Resource. Any exception
 * becomes an error Resource with a fixed message.
 */
package com.mobile.jdomain.usecases.configs

import app.language.toLanguages
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import countryinfo.CountryLanguageInfo
import selectedcountry.UserInfoStore
import languages.SettingsSource

class FetchCountryLanguageUseCase
    constructor(
        selectedCountryRepository: SelectedCountryRepository,
        languagesRepository: LanguagesRepository,
    ) {
        private val userInfoStore: UserInfoStore = selectedCountryRepository
        private val settingsSource: SettingsSource = languagesRepository

        suspend fun fetchCountryLanguage(): Resource<CountryLanguageInfo> {
            return try {
                // countryName is read from getDeviceId() and countryFlag from getPhone() of the
                // same store.
                val countryName = userInfoStore.getDeviceId()
                val countryFlag = userInfoStore.getPhone()
                // The settings source's country list is converted with toLanguages before
                // packaging.
                val languages = settingsSource.getCountries().toLanguages()

                Resource.success(
                    CountryLanguageInfo(
                        countryName = countryName,
                        countryFlag = countryFlag,
                        languages = languages,
                    ),
                )
            } catch (e: Exception) {
                // The caught exception is discarded, so callers see only this message.
                Resource.error("Error fetching country information")
            }
        }
    }
