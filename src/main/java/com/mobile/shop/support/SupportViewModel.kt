/*
 * Supplies the support screen through LiveData: CMS info, app version and country language each
 * come from a liveData builder that emits Loading and then the fetched Resource once observed. The
 * push notification state and the HTTP cache size are each loaded once, when the view model is
 * built. The external links, live chat and cache clearing actions launch on the injected
 * dispatcher and hand this view model to top-level functions of the same names in this package.
 * Internal visibility on collaborators and mutable holders lets those functions reach them.
 */
package com.mobile.shop.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.livechat.LiveChatConfig
import app.cache.CacheStore
import app.cache.HttpCacheStore
import valsadex.MobileAboutCmsDTO
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.services.GaltetiaServicesRepository as ServicesRepository
import com.mobile.jdomain.usecases.configs.FetchCountryLanguageUseCase
import com.mobile.jdomain.usecases.configs.FetchInfoCmsUseCase
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import countryinfo.CountryLanguageInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.search.flow.SearchHistoryFlowSource
import support.settings.AppVersionInformation

class SupportViewModel(
        private val dispatcher: CoroutineDispatcher,
        internal val appVersionProvider: AppVersionProvider,
        private val fetchInfoCmsUseCase: FetchInfoCmsUseCase,
        private val fetchCountryLanguageUseCase: FetchCountryLanguageUseCase,
        internal val urbanAirshipHandler: UrbanAirshipHandler,
        httpCacheRepository: HttpCacheStore,
        galtetiaServicesRepository: ServicesRepository,
        internal val liveChatConfigs: FetchLiveChatConfigsUseCase
) : ViewModel() {

    /**
     * The store is held under the narrower CacheStore type; the cache size read below goes through
     * this reference.
     */
    internal val httpCacheStore: CacheStore = httpCacheRepository

    internal val servicesSource: SearchHistoryFlowSource = galtetiaServicesRepository

    val navigationEvents: SingleEventLiveData<LiveChatConfig> = SingleEventLiveData()

    val errorEvents: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Internal and mutable so package-level loaders can post to it, while views observe only the
     * read-only externalLinks.
     */
    internal val mutableExternalLinks = MutableLiveData<Resource<ExternalLinksSection>>()
    val externalLinks: LiveData<Resource<ExternalLinksSection>> = mutableExternalLinks

    /**
     * The builder block starts when an observer becomes active and is not re-run after it
     * completes, so the CMS is fetched at most once per view model.
     */
    internal val supportCmsData: LiveData<Resource<List<MobileAboutCmsDTO>>> =
            liveData {
                emit(Resource.loading())
                emit(fetchInfoCms())
            }

    internal val supportAppVersionData: LiveData<Resource<AppVersionInformation>> =
            liveData {
                emit(Resource.loading())
                // The provider returns a complete Resource, so it is emitted as-is after
                // Loading.
                emit(appVersionProvider.fetchAppVersion())
            }

    /**
     * Same Loading-then-result pattern as the CMS data, for the country and language info.
     */
    internal val supportCountryInformationData: LiveData<Resource<CountryLanguageInfo>> =
            liveData {
                emit(Resource.loading())
                emit(fetchCountryLanguage())
            }

    val supportNotificationEnableStateData =
            MutableLiveData<Boolean>().apply {
                // Runs on viewModelScope's main dispatcher as soon as the property is initialised,
                // before anything observes it.
                viewModelScope.launch { postValue(urbanAirshipHandler.getPushEnableState()) }
            }

    internal val mutableRetrofitCacheSize =
            MutableLiveData<Long>().apply {
                // postValue rather than setValue because this runs on the injected dispatcher, and
                // setting a LiveData value off the main thread throws.
                viewModelScope.launch(dispatcher) { postValue(httpCacheStore.getCacheSize()) }
            }

    val retrofitCacheSize: LiveData<Long> = mutableRetrofitCacheSize

    internal suspend fun fetchInfoCms() = fetchInfoCmsUseCase.fetchInfoCms()

    internal suspend fun fetchCountryLanguage() = fetchCountryLanguageUseCase.fetchCountryLanguage()

    /** Loads the external links (Galtetia services row) into externalLinks. */
    fun triggerFetchData() {
        // Qualified with the package so the call names the top-level function that takes the view
        // model, not this member.
        viewModelScope.launch(dispatcher) { com.mobile.shop.support.triggerFetchData(this@SupportViewModel) }
    }

    /**
     * Loads the live chat settings for this user into navigationEvents; the chat itself reads the
     * user's name and contact from the Authenticator.
     */
    fun fetchLiveChatEnvironmentConfiguration(loggedIn: Boolean, firstName: String, lastName: String, email: String, contact: String) {
        viewModelScope.launch(dispatcher) {
            com.mobile.shop.support.fetchLiveChatEnvironmentConfiguration(this@SupportViewModel, loggedIn, email)
        }
    }

    /** Empties the HTTP cache, then posts the new cache size. */
    fun clearCache() {
        // Launched on the injected dispatcher, like the size read at construction.
        viewModelScope.launch(dispatcher) { clearCacheAndRefreshSize(this@SupportViewModel) }
    }
}
