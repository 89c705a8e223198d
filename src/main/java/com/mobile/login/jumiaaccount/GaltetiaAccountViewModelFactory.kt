/*
 * Supplies GaltetiaAccountViewModel instances, wiring each one with an IO dispatcher, app-wide
 * singletons, a shared account repository and a FetchCountryConfigsUseCase built from nine config
 * repositories. Callers reach one process-wide factory through getInstance, and tests can replace
 * it with setInstance. Each create call builds a new view model and use case. The private helpers
 * either construct a repository over DAOs from MallDatabase or take one from that repository's own
 * getInstance. The account repository is built once and then kept in
 * GaltetiaAccountRepository.instance for later calls.
 */
package com.mobile.login.jumiaaccount

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.AccountRepositoryHolder
import app.context.AppContextHolder
import com.mobile.authenticator.Authenticator
import com.mobile.fcm.PushTokenHandler
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository
import com.mobile.jdomain.usecases.configs.FetchCountryConfigsUseCase
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import com.my.galtetia.core.MyGaltetia
import kotlinx.coroutines.Dispatchers
import network.ApiClient

/**
 * Produces GaltetiaAccountViewModel only. Any other class makes create() throw
 * IllegalArgumentException.
 */
class GaltetiaAccountViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    companion object {
        private var instance: ViewModelProvider.NewInstanceFactory? = null
        /**
         * Returns the factory set by setInstance if there is one, otherwise builds one and caches
         * it. The second null check inside the lock stops two threads that both saw null from each
         * building their own factory.
         */
        fun getInstance(): ViewModelProvider.NewInstanceFactory = instance ?: synchronized(GaltetiaAccountViewModelFactory::class.java) { instance ?: GaltetiaAccountViewModelFactory().also { instance = it } }

        /**
         * Lets tests swap in their own factory. Passing null makes the next getInstance() build a
         * fresh GaltetiaAccountViewModelFactory.
         */
        @VisibleForTesting
        fun setInstance(factory: ViewModelProvider.NewInstanceFactory?) {
            // Replaces the cached factory for every later getInstance caller, not just the test
            // that set it.
            instance = factory
        }
    }

    /**
     * Builds a fresh object graph on every call. The only parts shared between calls are those
     * taken from singletons: Authenticator, AppTracker, AigDataStore, PushTokenHandler, the cached
     * account repository and any repository obtained through getInstance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of GaltetiaAccountViewModel. The unchecked cast
        // holds because the returned object is always a GaltetiaAccountViewModel.
        if (modelClass.isAssignableFrom(GaltetiaAccountViewModel::class.java)) {
            // Arguments are passed by position, so any change to the GaltetiaAccountViewModel or
            // FetchCountryConfigsUseCase constructors has to be mirrored in the same order here.
            @Suppress("UNCHECKED_CAST")
            return GaltetiaAccountViewModel(
                Dispatchers.IO,
                Authenticator.getInstance(),
                AccountRepositoryHolder(
                    GaltetiaAccountRepository.instance ?: synchronized(GaltetiaAccountRepository::class.java) {
                        // Re-read under the lock so two threads racing here still end up sharing
                        // one GaltetiaAccountRepository.instance.
                        GaltetiaAccountRepository.instance
                            ?: GaltetiaAccountRepository(GaltetiaAccountRemoteDataSource(ApiClient.getInstance().service)).also { GaltetiaAccountRepository.instance = it }
                    }
                ),
                FetchCountryConfigsUseCase(
                    createTalleVikRepository(),
                    createEnvironmentConfigsRepository(),
                    createMobileAboutCmsRepository(),
                    createGamificationContentRepository(),
                    createSponsoredContentRepository(),
                    createFreeShippingRepository(),
                    createCurrencyInfoRepository(),
                    createLanguagesRepository(),
                    createAdsConfigsRepository(),
                ),
                AppTracker.getInstance(),
                AigDataStore.getInstance(AppContextHolder.application.applicationContext),
                PushTokenHandler.getInstance(),
                MyGaltetia.Authorization()
            ) as T
        }
        // Reached for any class that is neither GaltetiaAccountViewModel nor one of its
        // supertypes, and the message carries that class's name.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    /**
     * A new instance on each call, over the ad placement DAO, which is also handed to
     * EnvironmentConfigsRepository.
     */
    private fun createAdsConfigsRepository() = AdsConfigsRepository(MallDatabase.getInstance().adPlacementDao())

    /**
     * Built through the repository's create function from the local DAO and a newly made remote
     * data source.
     */
    private fun createTalleVikRepository() = TalleVikRepository.create(MallDatabase.getInstance().talleVikDao(), CountryConfigsRemoteDataSource())

    private fun createCurrencyInfoRepository() = CurrencyInfoRepository.getInstance()

    /**
     * A new instance on each call, running on the IO dispatcher over ten MallDatabase DAOs plus
     * the shared ShopSelector.
     */
    private fun createEnvironmentConfigsRepository() = EnvironmentConfigsRepository(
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
        ShopSelector.getInstance(),
    )

    /**
     * Reused through the repository's getInstance, which is given the free shipping DAO.
     */
    private fun createFreeShippingRepository() = FreeShippingRepository.getInstance(MallDatabase.getInstance().freeShippingDao())

    private fun createGamificationContentRepository() = GamificationContentRepository.getInstance(MallDatabase.getInstance().gamificationDao())

    private fun createLanguagesRepository() = LanguagesRepository.getInstance()

    private fun createMobileAboutCmsRepository() = MobileAboutCmsRepository.getInstance(MallDatabase.getInstance().mobileAboutCmsDao())

    private fun createSponsoredContentRepository() = SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao())
}
