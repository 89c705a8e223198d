/*
 * Coordinates country and language choice across the language, country and selected-country
 * repositories, the database and the shop selector. Its coroutine scope runs on the IO dispatcher,
 * and the bare launch calls use it. On first start,
 * saveSingleCountryAndLanguageIfNeededAndGetCountryIso reads a bundled config and passes it to
 * selectCountry. selectCountry marks a language and then calls saveSelectedCountry, which stores
 * the choice and clears the session and caches, before it starts the config loads. The @JvmStatic
 * getters block the calling thread with runBlocking so that Java callers get plain values.
 */
package com.mobile.repository

import countryhandler.TalleVikHandler2
import com.google.gson.Gson
import com.mobile.authenticator.Authenticator
import com.mobile.controllers.LogoutManager
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository
import com.mobile.jdomain.repository.newsfeed.NewsFeedRepository
import com.mobile.newFramework.objects.configs.CountryObject
import com.mobile.newFramework.objects.configs.Languages
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.zando.android.app.R
import app.analytics.Logger2
import account.LogoutUseCase
import valsadex.SelectedCountryDTO
import app.context.AppContextHolder
import network.ApiClient
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object TalleVikRepositoryHandler : TalleVikHandler2, CoroutineScope {

    /**
     * Every launch in this object runs on this scope, and nothing here cancels it.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Delegating to scope lets unqualified launch calls inside the object run on the IO
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /* This method clears user data from repository and logs out */
    fun clearUserData() {
        // The remote logout runs in the background, and LogoutManager.logout below runs at once
        // without waiting for it to finish.
        launch {
            // Lazily created shared logout use case (double-checked locking)
            val logoutUseCase = LogoutUseCase.instance ?: synchronized(LogoutUseCase::class.java) {
                // The second null check inside the lock keeps two racing threads from each
                // building an instance.
                LogoutUseCase.instance ?: LogoutUseCase(
                    GaltetiaAccountRepository(
                        GaltetiaAccountRemoteDataSource(ApiClient.getInstance().service)
                    )
                ).also { LogoutUseCase.instance = it }
            }
            logoutUseCase.logout()
        }
        LogoutManager.logout()
    }

    /**
     * Language selection and saving happen only when languagesOlVersion is non-null, but the game
     * and environment config loads below run in every case.
     */
    override fun selectCountry(countryObject: CountryObject) {
        countryObject.languagesOlVersion?.let { languages ->
            var defaultLanguage = languages.languages?.firstOrNull {
                // The device language and the country ISO are joined with an underscore, so "en"
                // and "NG" give "en_NG", and that must equal langCode exactly.
                it?.langCode == "${Locale.getDefault().language}_${countryObject.countryIso}"
            }
            // With no match, the first language flagged as default is marked instead; if none is
            // flagged, nothing is marked and the languages are still saved.
            defaultLanguage?.let {
                it.isSelected = true
            } ?: run {
                languages.languages?.firstOrNull {
                    it?.isDefault == true
                }?.isSelected = true
            }
            // Passing false keeps the push token and the cached databases, and skips the
            // shop-changed tracking.
            saveSelectedCountry(countryObject, languages, false)
        }
        // The game config load runs in the gamification repository's own coroutine and is not
        // awaited.
        GamificationRepository.getInstance(MallDatabase.getInstance().gameOneDao(), MallDatabase.getInstance().gamificationDao())
            .let { repository -> repository.launch { repository.loadGameConfigs() } }
        // A new environment repository is built over the shared database DAOs on each call before
        // loadConfigs is called.
        EnvironmentConfigsRepository(
            Dispatchers.IO,
            MallDatabase.getInstance().environmentConfigDao(),
            MallDatabase.getInstance().newsFeedTimestampDao(),
            MallDatabase.getInstance().apiInfoDao(),
            MallDatabase.getInstance().configCacheTimeDao(),
            MallDatabase.getInstance().productDao(),
            MallDatabase.getInstance().gameOneDao(),
            MallDatabase.getInstance().adPlacementDao(),
            MallDatabase.getInstance().recentlyViewDao(),
            MallDatabase.getInstance().recentlySearchQueryDao(),
            MallDatabase.getInstance().liveChatConfigDao(),
            ShopSelector.getInstance()
        ).loadConfigs()
    }

    /**
     * When the build resource forbids changing country this returns true; otherwise the answer is
     * whether the available countries have been loaded.
     */
    override suspend fun canChangeCountry(): Boolean {
        return if (AppContextHolder.application.applicationContext.resources.getBoolean(R.bool.can_change_country)) {
            TalleVikRepository
                .create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())
                .isAvailableCountriesLoaded()
        } else true
    }

    /**
     * A stored session ID is returned as is; the bundled config is read only when none is stored
     * and country change is disabled, and in any other case the result is the empty string.
     */
    override suspend fun saveSingleCountryAndLanguageIfNeededAndGetCountryIso(): String {
        var countryIso = ""
        if (SelectedCountryRepository.getInstance().getSessionId().isEmpty()) {
            if (!AppContextHolder.application.applicationContext.resources.getBoolean(R.bool.can_change_country)) {

                // The asset file name comes from a string resource, so each build can bundle its
                // own country config.
                val assetManager = AppContextHolder.application.assets
                val inputStream: InputStream
                val buffer: ByteArray
                val json: String
                inputStream = assetManager.open(
                    AppContextHolder.application.resources.getString(R.string.zando_config_filename)
                )
                // The buffer is sized from available() and filled with a single read, then decoded
                // as UTF-8.
                buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                json = String(buffer, StandardCharsets.UTF_8)
                // Parsing goes through the New Relic Gson wrapper, and a null result skips the
                // selection and leaves the result empty.
                val countryObject = GsonInstrumentation.fromJson(Gson(), json, CountryObject::class.java)
                if (countryObject != null) {
                    selectCountry(countryObject)
                    // Lowercasing with Locale.ROOT turns "NG" into "ng", the same form that
                    // saveSelectedCountry stores.
                    countryIso =
                        countryObject.countryIso.lowercase(Locale.ROOT)
                }
            }
        } else {
            countryIso = SelectedCountryRepository.getInstance().getSessionId()
        }
        return countryIso
    }


    /**
     * Brings the running shop in line with the stored choice of [shopId]: languages, when given,
     * replace the stored ones; a changed country drops the push token; refreshShop points the shop
     * selector (host, user-agent key, language, currency) at the stored shop.
     */
    suspend fun refreshConfigs(shopId: String, refreshShop: Boolean, changedCountry: Boolean, languages: Languages?) {
        // Languages are stored only when passed; null leaves the stored set unchanged.
        languages?.let { LanguagesRepository.getInstance().updateLanguages(it.languages, persist = true) }
        if (changedCountry) {
            TalleVikRepository
                .create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())
                .clearPushToken()
        }
        if (refreshShop) {
            val selectedCountryRepository = SelectedCountryRepository.getInstance()
            // Email, user ID, language code and currency configs are read after the language
            // update above, so the shop sees the new language.
            ShopSelector.getInstance().refreshShop(
                shopId,
                selectedCountryRepository.getEmail(),
                selectedCountryRepository.getUserId(),
                LanguagesRepository.getInstance().getLanguageCode(),
                CurrencyInfoRepository.getInstance().fetchCountryConfigs()
            )
        }
    }

    /**
     * The blocking getters below run their suspend calls on the caller's thread until they finish.
     */
    @JvmStatic
    fun getCountryPhoneNumber() = runBlocking {
        TalleVikRepository.create(
            MallDatabase.getInstance().talleVikDao(),
            CountryConfigsRemoteDataSource()
        ).getCountryPhoneNumber()
    }

    @JvmStatic
    fun getSelectedOrDefaultLanguageCode() = runBlocking {
        LanguagesRepository.getInstance().getLanguageCode()
    }

    @JvmStatic
    fun getLanguages() = runBlocking {
        LanguagesRepository.getInstance().getCountries()
    }

    @JvmStatic
    fun getSelectedCountryName() = runBlocking {
        SelectedCountryRepository.getInstance().getDeviceId()
    }

    @JvmStatic
    fun getSelectedCountryUrl() = runBlocking {
        SelectedCountryRepository.getInstance().getEmail()
    }

    /**
     * Language, country and DTO writes each run in their own runBlocking, so each is stored before
     * the next step starts.
     */
    fun saveSelectedCountry(config: CountryObject, languages: Languages, isChangedCountry: Boolean) {
        runBlocking {
            LanguagesRepository.getInstance().updateLanguages(languages.languages, persist = true)
        }
        runBlocking {
            TalleVikRepository
                .create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())
                .saveCountry(isChangedCountry)
        }
        // The push token is dropped only on a real country change.
        if (isChangedCountry) {
            TalleVikRepository
                .create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())
                .clearPushToken()
        }
        runBlocking {
            // Null optional fields are stored as empty strings, and the ISO is lowercased.
            SelectedCountryRepository.getInstance().selectedCountryDAO.insert(
                SelectedCountryDTO(
                    config.countryName ?: "",
                    config.countryUrl ?: "",
                    config.countryFlag ?: "",
                    config.countryIso.lowercase(Locale.ROOT),
                    config.userAgentToAccessDevServers ?: "",
                    config.isCountryForceHttps,
                    config.isCountryIsLive
                )
            )
        }
        // The news feed stops at once, while evicting the HTTP cache is only launched and not
        // awaited; an IOException from it is logged, not thrown.
        NewsFeedRepository.getInstance(MallDatabase.getInstance()).stop()
        launch(Dispatchers.IO) {
            try {
                AigHttpClient.evictAll()
            } catch (e: IOException) {
                Logger2.logException("Error clearing requests cache", e)
            }
        }
        // The customer session is cleared on every save, even when the country stays the same.
        Authenticator.getInstance().clearCustomerSession()
        // Only a country change clears the cached database content and reports the shop change to
        // tracking.
        if (isChangedCountry) {
            EnvironmentConfigsRepository(
                Dispatchers.IO,
                MallDatabase.getInstance().environmentConfigDao(),
                MallDatabase.getInstance().newsFeedTimestampDao(),
                MallDatabase.getInstance().apiInfoDao(),
                MallDatabase.getInstance().configCacheTimeDao(),
                MallDatabase.getInstance().productDao(),
                MallDatabase.getInstance().gameOneDao(),
                MallDatabase.getInstance().adPlacementDao(),
                MallDatabase.getInstance().recentlyViewDao(),
                MallDatabase.getInstance().recentlySearchQueryDao(),
                MallDatabase.getInstance().liveChatConfigDao(),
                ShopSelector.getInstance()
            ).clearDatabasesOnCountryChange()
            AppTracker.getInstance().trackShopChanged()
        }
    }

    fun saveSelectedLanguageAndRestart(
        activity: BaseActivityMVVM,
        languages: Languages
    ) {
        // Steps run in order inside one coroutine, so the restart comes only after the languages
        // are stored and the config cache times are deleted.
        launch {
            TalleVikRepository
                .create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())
                .updateCountriesConfigsLoaded()
            LanguagesRepository.getInstance().updateLanguages(languages.languages, persist = true)
            NewsFeedRepository.getInstance(MallDatabase.getInstance()).stop()
            // Qualifying launch with the object makes the cache eviction a child of the object's
            // scope rather than of this coroutine, so the steps after it do not wait for it.
            this@TalleVikRepositoryHandler.launch(Dispatchers.IO) {
                try {
                    AigHttpClient.evictAll()
                } catch (e: IOException) {
                    Logger2.logException("Error clearing requests cache", e)
                }
            }
            // Config cache times are removed before the restart, so the restarted flow finds none
            // stored.
            MallDatabase.getInstance().configCacheTimeDao().deleteConfigCacheTime()
            activity.restartAppFlow()
        }
    }
}
