/*
 * Reads the stored countries with their languages through the DAO and turns them into
 * CountryObject and Language values, and fills an empty table with a fixed set of ten countries
 * and their languages. Seeding runs in a set order: rows for ZA, TZ and CM are deleted first, then
 * the table is read again, and only an empty or null result leads to inserts. Country rows go in
 * before language rows, because each language row needs the id returned when its country was
 * inserted. A companion object keeps one shared instance, created on first request with
 * Dispatchers.IO.
 */
package com.mobile.jdomain.repository.tallevik.availablecountries

import com.google.firebase.perf.metrics.Trace
import com.mobile.newFramework.objects.configs.CountryObject
import com.mobile.newFramework.objects.configs.Language
import app.country.AvailableCountry
import app.country.AvailableCountryLanguage
import app.country.AvailableCountryWithLanguages
import tallevik.TalleVikService
import app.db.dao.AvailableCountryDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import performance.PerformanceTracer
import kotlin.coroutines.CoroutineContext

/**
 * Implements TalleVikService and also serves as a CoroutineScope whose context comes from a
 * private scope built on the dispatcher passed in.
 */
class AvailableCountriesRepository(
    private val availableCountriesDao: AvailableCountryDao,
    dispatcher: CoroutineDispatcher,
) : TalleVikService, CoroutineScope {

    /**
     * CoroutineScope() adds a Job when the given context has none, so every coroutine started from
     * this repository runs under that one Job and the supplied dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Returns null when the DAO returns null, and an empty list when it returns an empty one.
     * Otherwise each stored country gives one CountryObject, with its languages kept in the order
     * the DAO returned them.
     */
    override suspend fun getAvailableCountries(): List<CountryObject>? {
        return availableCountriesDao.getAvailableCountriesForDev()?.map { availableCountryWithLanguages ->
            val countryLanguages: List<Language> =
                availableCountryWithLanguages.languages.also { list ->
                    // A country with a single language always uses it as default
                    if (list.size == 1) {
                        // This runs before the map below, so that Language.isDefault picks up the
                        // flag. It only changes the loaded object: this method writes nothing back
                        // through the DAO.
                        list[0].default = true
                    }
                }.map { availableCountryLanguage ->
                    Language(
                        langCode = availableCountryLanguage.code,
                        langName = availableCountryLanguage.name,
                        isDefault = availableCountryLanguage.default
                    )
                }

            // isPublish is the negation of isDev, so a row stored with isDev = true comes out with
            // isPublish = false.
            availableCountryWithLanguages.availableCountry.let { availableCountry ->
                CountryObject(
                    name = availableCountry.name,
                    baseUrl = availableCountry.url,
                    icon = availableCountry.flag,
                    locale = countryLanguages,
                    isoCode = availableCountry.countryIso,
                    forceHttps = availableCountry.forceHttps,
                    isPublish = !availableCountry.isDev,
                    userAgent = availableCountry.userAgent
                )
            }
        }
    }

    /**
     * Seeds the table only when nothing is left after pruning, so a table that still holds any
     * other country is never topped up, even if some of the ten seeded countries are missing from
     * it.
     */
    override suspend fun insertAvailableCountriesIfNeeded() {
        // The trace is started before any DAO call, so its timing covers the pruning, both reads
        // and any inserts.
        val traceInsert: Trace =
            PerformanceTracer.startTrace("availableCountriesRepository_insertAvailableCountriesIfNeeded")
        try {
            // The emptiness check below uses the list read after this deletion. A table
            // holding only ZA, TZ or CM rows is therefore cleared and seeded in the same call.
            removeUnsupportedCountries(availableCountriesDao.getAvailableCountriesForDev())
            // A second read is needed because the list passed to removeUnsupportedCountries may
            // still contain rows that the delete has just removed.
            val availableCountries: List<AvailableCountryWithLanguages>? =
                availableCountriesDao.getAvailableCountriesForDev()

            // Both a null result and an empty list from the DAO lead to seeding.
            if (availableCountries.isNullOrEmpty()) {
                // Trace attributes record which branch ran, so a trace marked null_or_empty shows
                // that the seed inserts were attempted.
                traceInsert.putAttribute(ATTRIBUTE_AVAILABLE_COUNTRIES, "null_or_empty")
                // In this branch the debug attribute is always the literal string "false".
                traceInsert.putAttribute(
                    ATTRIBUTE_BUILD_CONFIG_DEBUG,
                    "false"
                )
                // Each country's returned id is kept in a local value, then narrowed with toInt()
                // to fill countryId in the language rows inserted below.
                val dzId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Algeria",
                        url = "www.shop-dz.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_algeria.png?v=1.0",
                        countryIso = "DZ",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val ciId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Côte d'ivoire",
                        url = "www.shop-ci.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_ivorycoast.png?v=1.0",
                        countryIso = "CI",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val egId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Egypt",
                        url = "www.shop-eg.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_egypt.png?v=1.0",
                        countryIso = "EG",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val ghId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Ghana",
                        url = "www.shop-gh.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_ghana.png?v=1.0",
                        countryIso = "GH",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val keId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Kenya",
                        url = "www.shop-ke.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_kenya.png?v=1.0",
                        countryIso = "KE",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                // The value named mrId holds the id of the row with countryIso MA, and the fr_MA
                // and ar_MA language rows use it as their countryId.
                val mrId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Maroc",
                        url = "www.shop-ma.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_morocco.png?v=1.0",
                        countryIso = "MA",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val ngId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Nigeria",
                        url = "www.shop-ng.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_nigeria.png?v=1.0",
                        countryIso = "NG",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val snId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Senegal",
                        url = "www.shop-sn.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_senegal.png?v=1.0",
                        countryIso = "SN",
                        httpProtocol = "https",
                        forceHttps = true
                    )
                )
                val tnId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Tunisia",
                        url = "www.shop-tn.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_tunisia.png?v=1.0",
                        countryIso = "TN",
                        httpProtocol = "https",
                        forceHttps = true,
                    )
                )
                val ugId: Long = availableCountriesDao.insertCountry(
                    AvailableCountry(
                        name = "Uganda",
                        url = "www.shop-ug.example/mobapi/",
                        flag = "https://api.shop.example/images/flag_uganda.png?v=1.0",
                        countryIso = "UG",
                        httpProtocol = "https",
                        forceHttps = true,
                    )
                )
                // All language rows go in with a single call, after all ten countries exist. Each
                // country has exactly one entry here with default = true, so DZ, EG and MA each
                // have a marked default plus one other language. The seven single-language
                // countries are also marked here, even though getAvailableCountries would mark
                // them anyway.
                availableCountriesDao.insertCountryLanguages(
                    listOf(
                        AvailableCountryLanguage(
                            code = "fr_DZ",
                            name = "Français",
                            default = true,
                            countryId = dzId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "ar_DZ",
                            name = "عربي",
                            countryId = dzId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "fr_CI",
                            name = "Français",
                            default = true,
                            countryId = ciId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "en_EG",
                            name = "English",
                            default = true,
                            countryId = egId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "ar_EG",
                            name = "عربي",
                            countryId = egId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "en_GH",
                            name = "English",
                            default = true,
                            countryId = ghId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "en_KE",
                            name = "English",
                            default = true,
                            countryId = keId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "fr_MA",
                            name = "Français",
                            default = true,
                            countryId = mrId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "ar_MA",
                            name = "العربية",
                            countryId = mrId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "en_NG",
                            name = "English",
                            default = true,
                            countryId = ngId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "fr_SN",
                            name = "Français",
                            default = true,
                            countryId = snId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "fr_TN",
                            name = "Français",
                            default = true,
                            countryId = tnId.toInt()
                        ),
                        AvailableCountryLanguage(
                            code = "en_UG",
                            name = "English",
                            default = true,
                            countryId = ugId.toInt()
                        )
                    )
                )
            } else {
                // This branch inserts nothing; it only records on the trace that rows were present
                // after pruning.
                traceInsert.putAttribute(ATTRIBUTE_AVAILABLE_COUNTRIES, "not_null")
            }

        } finally {
            // Stopping in finally ends the trace even when a DAO call throws, and the exception
            // still propagates to the caller.
            traceInsert.stop()
        }
    }

    /**
     * Remove unsupported countries from the database if they are present
     */
    suspend fun removeUnsupportedCountries(availableCountries: List<AvailableCountryWithLanguages>?) {
        // The search serves only as a presence check: a null list, an empty list or a list without
        // ZA, TZ or CM gives null, and then no delete is issued.
        val targetCountry: AvailableCountryWithLanguages? =
            availableCountries?.firstOrNull { availableCountryWithLanguages ->
                val countryISO =
                    availableCountryWithLanguages.availableCountry.countryIso
                // Matching stops at the first row with any of the three codes; which row matched
                // has no effect on what happens next.
                return@firstOrNull (countryISO == "ZA"
                        || countryISO == "TZ"
                        || countryISO == "CM")
            }

        targetCountry?.apply {
            // A single delete removes all three codes whichever one matched. For example, a table
            // holding ZA and NG rows matches on ZA, this call removes ZA and any CM or TZ rows,
            // and NG remains.
            availableCountriesDao.deleteCountriesByIso(listOf(
                "ZA",
                "CM",
                "TZ"
            )
            )
        }
    }

    companion object {
        /**
         * Key under which the trace records whether stored countries were found after pruning.
         */
        private const val ATTRIBUTE_AVAILABLE_COUNTRIES = "available_countries"
        /**
         * Key under which the seeding branch records a fixed "false" value on the trace.
         */
        private const val ATTRIBUTE_BUILD_CONFIG_DEBUG = "buildConfig_debug"
        /**
         * As a public var, this can also be set from outside, and getInstance returns whatever
         * non-null value it holds.
         */
        var instance: TalleVikService? = null

        /**
         * Later calls return the existing instance and ignore the DAO passed in. Only the first
         * call that finds instance null, inside the lock, uses its DAO.
         */
        fun getInstance(availableCountriesDAO: AvailableCountryDao): TalleVikService =
            instance ?: synchronized(this) {
                // A repository created here always runs on Dispatchers.IO; a different dispatcher
                // is possible only by calling the constructor directly.
                instance ?: AvailableCountriesRepository(availableCountriesDAO, Dispatchers.IO).also {
                    instance = it
                }
            }
    }

}
