/*
 * Keeps the selected country's environment configuration in step between the downloaded
 * CountryConfigs, the local DAOs and the in-memory copy in EnvironmentConfigProvider.
 * insertEnvironmentConfig builds the entity, publishes it to
 * EnvironmentConfigProvider.cachedConfig and stores it. clearDatabasesOnCountryChange wipes that
 * copy together with the other caches and tables, and loadConfigs reloads it from the DAO. Four
 * methods launch on the repository's own IO scope and return before their work runs, so callers
 * cannot wait for them. The two suspend methods run in the caller's coroutine instead.
 */
package com.mobile.jdomain.repository

import androidx.lifecycle.MutableLiveData
import app.analytics.StringSetStore
import app.context.AppContextHolder
import app.config.entity.EnvironmentConfigEntity
import app.config.entity.LiveChatConfigEntity
import app.config.entity.LiveChatConfigWithEnvironment
import app.dao.LiveChatConfigDao
import app.db.dao.ApiInfoDao
import app.db.dao.ConfigCacheTimeDao
import app.db.dao.EnvironmentConfigDao
import app.db.dao.GameOneDao
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchQueryDao
import app.db.dao.RecentlyViewDao
import app.feed.db.NewsFeedTimestampDao
import app.tabs.TabEntity
import com.mobile.jdb.dao.AdPlacementDao
import com.mobile.jdomain.common.shop.ShopSelector
import com.galtetia.internal.service.ServerCountry
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Delegating to CoroutineScope(Dispatchers.IO) means every launch here runs on the IO pool,
 * whatever dispatcher is passed in.
 */
class EnvironmentConfigsRepository(
    val dispatcher: CoroutineDispatcher,
    private val environmentConfigDAO: EnvironmentConfigDao,
    private val newsFeedTimestampDAO: NewsFeedTimestampDao,
    private val apiInfoDAO: ApiInfoDao,
    private val cacheDAO: ConfigCacheTimeDao,
    private val productDAO: ProductDao,
    private val gameOneDAO: GameOneDao,
    private val adsDAO: AdPlacementDao,
    private val recentlyViewDAO: RecentlyViewDao,
    private val recentlySearchQueryDAO: RecentlySearchQueryDao,
    private val liveChatConfigDAO: LiveChatConfigDao,
    private val shopSelector: ShopSelector,
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /** The stored configuration, for callers that observe it directly. */
    val dataSource: EnvironmentConfigDao
        get() = environmentConfigDAO

    /**
     * Clear all cached data and databases and reset EnvironmentConfigProvider
     */
    fun clearDatabasesOnCountryChange() {
        // The async is awaited straight away, so the steps below run one after another in a single
        // coroutine; an exception in any step skips all later ones.
        launch {
            async {
                // The set is emptied before the reference is dropped, so any holder of the old set
                // also sees it empty.
                StringSetStore.getStringSet().clear()
                StringSetStore.stringSet = null
                ShoppingCartCache.getInstance().clean()
                apiInfoDAO.deleteAllApiInfo()
                recentlySearchQueryDAO.deleteAllRecentSearchQueries()
                cacheDAO.deleteConfigCacheTime()
                productDAO.deleteAllProducts()
                // Both the stored row and the in-memory copy go, so neither copy can serve the
                // previous country's values.
                environmentConfigDAO.deleteEnvironmentConfig()
                EnvironmentConfigProvider.cachedConfig = null
                liveChatConfigDAO.deleteLiveChatConfig()
                gameOneDAO.deleteAllGames()
                adsDAO.resetAdData()
                recentlyViewDAO.deleteRecentlyViewed()
            }.await()
        }
    }

    /**
     * Reloads the cached environment config from the database, after a logout or a country
     * change.
     */
    fun loadConfigs() = EnvironmentConfigProvider.initialize(environmentConfigDAO)

    /**
     * Fire-and-forget removal of the games only; it is the same call the country change makes.
     */
    fun clearGame() {
        launch {
            async {
                gameOneDAO.deleteAllGames()
            }.await()
        }
    }

    /**
     * Makes sure a news feed timestamp for the explore tab exists, then loads the
     * EnvironmentConfigEntity from the local database and posts it to the given live data
     */
    fun fetchEnvironmentConfig(mutableLiveData: MutableLiveData<EnvironmentConfigEntity>) {
        // Both asyncs start right away inside this coroutine, so the config read and the timestamp
        // check can run in parallel on the IO pool.
        launch {
            val environmentConfigResult = async {
                environmentConfigDAO.getEnvironmentConfig()
            }
            val newsFeedTimestampConfigResult = async {
                // A row is inserted only when none exists, so an existing explore timestamp is
                // never reset to 0.
                val timestamp = newsFeedTimestampDAO.getTimestamp("explore")
                if (timestamp == null) {
                    newsFeedTimestampDAO.insertTimestamp(
                        TabEntity(
                            timestamp = 0,
                            tabId = "explore"
                        )
                    )
                }
            }

            // Awaiting the timestamp first means the explore row exists before observers receive
            // the config.
            newsFeedTimestampConfigResult.await()

            // postValue is needed because this runs off the main thread.
            mutableLiveData.postValue(environmentConfigResult.await())
        }
    }

    /**
     * Each coroutineScope waits for its async, so the read and the URL build run in sequence. The
     * stored configRequest is treated as a base, and the result carries the built URL. Example:
     * base "base", country "NG", customerEmail true, urlPath "Ab" gives "base?lang=ng&email=ab/".
     * The row inserted for a configs with customerService has an empty base, so it gives
     * "?lang=ng/".
     */
    suspend fun getLiveChatConfig(urlPath: String, customerEmail: Boolean): LiveChatConfigWithEnvironment? {
        val fetchLiveChatConfigWithEnvironmentResult = coroutineScope {
            async {
                liveChatConfigDAO.getLiveChatConfig()
            }
        }
        val liveChatConfigResult = fetchLiveChatConfigWithEnvironmentResult.await()
        val getLiveChatUrlResult = coroutineScope {
            async {
                // The URL is built even when no config row exists; it is then discarded and null
                // is returned. A null base or country code renders as the text "null".
                val urlDMI = StringBuilder()
                urlDMI.append(liveChatConfigResult?.configRequest)
                urlDMI.append("?lang=${shopSelector.getUpperCountryCode()?.lowercase()}")
                // The email parameter is added only when the caller asks for it and the path is
                // non-empty.
                if (customerEmail && urlPath.isNotEmpty()) {
                    urlDMI.append("&email=${urlPath.lowercase()}")
                }
                // The slash is appended after all the parameters, not before the query.
                urlDMI.append("/")
                urlDMI.toString()

            }
        }
        // Only the returned object is changed; the built URL is not written back to the DAO.
        if (liveChatConfigResult != null) {
            liveChatConfigResult.configRequest = getLiveChatUrlResult.await()
        }
        return liveChatConfigResult
    }

    /**
     * This method builds an EnvironmentConfigEntity from the given configs, updates the
     * EnvironmentConfigProvider with it and inserts it into the local database. Recommendation
     * flags are only kept enabled when a recommendations hash is present
     */
    fun insertEnvironmentConfig(configs: CountryConfigs?) {
        // Returns at once; the build, publish, store and SDK start below run in this order in one
        // background coroutine.
        launch {
            async {
                // With null configs every field is null except three: accountServiceEnabled
                // defaults to true, and casSupported and payWalletEnabled default to false.
                val environmentConfig = EnvironmentConfigEntity(
                    recommendationsHash = configs?.recommendations?.hash,
                    walletOverlay = configs?.jPayConfig?.walletOverlay,
                    noResultsPageEnabled = configs?.recommendations?.noResultsPageIsEnabled,
                    accountModuleEnabled = configs?.recommendations?.accountModuleIsEnabled,
                    homePageEnabled = configs?.recommendations?.homePageIsEnabled,
                    addQuantityEnabled = configs?.isAddQuantityEnabled,
                    pdvEnabled = configs?.recommendations?.pdvIsEnabled,
                    boughtTogetherEnabled = configs?.recommendations?.isBoughtTogetherEnable,
                    newsFeedEnabled = configs?.newsfeed?.enable,
                    newsFeedDefault = configs?.newsfeed?.default,
                    followingFeedTimeStamp = 0L,
                    exploreFeedTimeStamp = 0L,
                    chatEnabled = configs?.customerService?.isChatEnable,
                    liveChatButtonId = configs?.customerService?.id,
                    chatEnabledOnPdv = configs?.customerService?.isChatEnabledOnPdv,
                    chatOrganizationId = configs?.customerService?.organizationId,
                    chatDeploymentId = configs?.customerService?.deploymentId,
                    primeInfo = configs?.tallaNexConfig?.label,
                    inboxEnabled = configs?.isInboxEnable,
                    riskProfilingOrgId = configs?.riskProfiling?.organizationId,
                    riskProfilingDomain = configs?.riskProfiling?.domain,
                    accountServiceEnabled = configs?.isGaltetiaAccountEnabled ?: true,
                    adsTrackingUrl = configs?.adsTrackingUrl,
                    casSupported = configs?.isCasSupported ?: false,
                    payWalletEnabled = configs?.payWallet ?: false
                )

                // Each recommendation flag stays true only when the config set it to true and the
                // hash is non-blank; a null flag becomes false. Example: homePageIsEnabled true
                // with hash " " gives false.
                environmentConfig.homePageEnabled =
                    (environmentConfig.homePageEnabled ?: false) && (environmentConfig.recommendationsHash?.isNotBlank() ?: false)

                environmentConfig.accountModuleEnabled =
                    (environmentConfig.accountModuleEnabled ?: false) && (environmentConfig.recommendationsHash?.isNotBlank() ?: false)

                environmentConfig.pdvEnabled =
                    (environmentConfig.pdvEnabled ?: false) && (environmentConfig.recommendationsHash?.isNotBlank() ?: false)

                environmentConfig.boughtTogetherEnabled =
                    (environmentConfig.boughtTogetherEnabled ?: false) && (environmentConfig.recommendationsHash?.isNotBlank() ?: false)

                // Written as an if, this reaches the same result as the four flags above: true
                // only for true plus a non-blank hash.
                environmentConfig.noResultsPageEnabled =
                    if (environmentConfig.noResultsPageEnabled == true) {
                        (environmentConfig.recommendationsHash?.isNotBlank() ?: false)
                    } else {
                        false
                    }

                // Published only once its flags are set, so getConfig never sees them unchecked.
                EnvironmentConfigProvider.cachedConfig = environmentConfig

                // Stored after publishing, so the in-memory copy is set even if the insert throws.
                environmentConfigDAO.insertEnvironmentConfig(environmentConfig)

                // The hash is the recommendations SDK's key: with one, the SDK is started for the
                // selected country, if the recommendations service has a shop there. The ISO is
                // stored in lower case ("ng"); the service's shop keys end in upper case ("NG").
                val recommendationsHash = environmentConfig.recommendationsHash
                // ServerCountry.ofIso yields null for an ISO it does not know, which skips the SDK
                // start below.
                val recommendationsCountry = ServerCountry.ofIso(SelectedCountryRepository.getInstance().getSelectedCountryIso().uppercase())
                // Both conditions must hold; a blank hash or an unknown country leaves the SDK
                // unstarted, while the config is still stored.
                if (!recommendationsHash.isNullOrBlank() && recommendationsCountry != null) {
                    EnvironmentConfigProvider.recommendationsSdk.init(recommendationsHash, recommendationsCountry, AppContextHolder.application)
                }
            }.await()
        }
    }


    /**
     * The old row is always deleted first. With customerService present, a fixed entry with an
     * empty configRequest and PDV chat off is stored, and liveChatConfig is ignored. Otherwise,
     * non-null configs store liveChatConfig's values, with empty strings and false as defaults.
     * With null configs, nothing is inserted, so getLiveChatConfig then returns null.
     */
    suspend fun insertLiveChatConfig(countryConfigs: CountryConfigs?) {
        liveChatConfigDAO.deleteLiveChatConfig()
        if (countryConfigs?.customerService != null) {
            liveChatConfigDAO.insertLiveChatConfig(
                liveChatConfigEntity = LiveChatConfigEntity(
                    chatProvider = "salesforce",
                    configRequest = "",
                    isChatEnabledOnPdv = false
                )
            )
        } else if (countryConfigs != null) {
            // This branch is reached only when configs exist but have no customerService block.
            liveChatConfigDAO.insertLiveChatConfig(
                liveChatConfigEntity = LiveChatConfigEntity(
                    chatProvider = countryConfigs.liveChatConfig?.chatProvider ?: "",
                    configRequest = countryConfigs.liveChatConfig?.configRequest ?: "",
                    isChatEnabledOnPdv = countryConfigs.liveChatConfig?.isChatEnabledOnPdv
                        ?: false
                )
            )
        }
    }
}
