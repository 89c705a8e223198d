/*
 * Builds the objects that load country configs and API info. Both properties are set in
 * declaration order on first access to the object, so first use of either one also builds the
 * other. fetchCountryConfigsUseCase is wired from repositories over DAOs of the shared
 * MallDatabase instance and from other repositories' getInstance calls. apiInfoFactory wraps one
 * ApiInfoRepository, shared through that class's instance field, in a ServiceDelegate.
 */
package com.mobile.jdomain.repository.tallevik

import app.services.ServiceDelegate

import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.apiinfo.ApiInfoRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.jdomain.usecases.configs.FetchCountryConfigsUseCase
import com.mobile.remote.datasource.remote.ApiInfoRemoteDataSource
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource

import kotlinx.coroutines.Dispatchers

object TalleVikDependencies {

    /**
     * Evaluated once, so every caller gets the same use case and the repositories built for it.
     * EnvironmentConfigsRepository takes the IO dispatcher, ten DAOs and the ShopSelector
     * instance. adPlacementDao is also handed to AdsConfigsRepository, so both repositories use
     * that DAO.
     */
    val fetchCountryConfigsUseCase: FetchCountryConfigsUseCase = run {
        FetchCountryConfigsUseCase(
            talleVikRepository = TalleVikRepository.create(
                MallDatabase.getInstance().talleVikDao(),
                CountryConfigsRemoteDataSource()
            ),
            environmentConfigsRepository = EnvironmentConfigsRepository(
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
            ),
            adsConfigsRepository = AdsConfigsRepository(MallDatabase.getInstance().adPlacementDao()),
            mobileAboutCmsRepository = MobileAboutCmsRepository.getInstance(MallDatabase.getInstance().mobileAboutCmsDao()),
            languagesRepository = LanguagesRepository.getInstance(),
            gamificationContentRepository = GamificationContentRepository.getInstance(MallDatabase.getInstance().gamificationDao()),
            sponsoredContentRepository = SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao()),
            freeShippingRepository = FreeShippingRepository.getInstance(MallDatabase.getInstance().freeShippingDao()),
            currencyInfoRepository = CurrencyInfoRepository.getInstance(),
        )
    }

    val apiInfoFactory: ServiceDelegate = run {
        // The DAO and remote source are made on every run, but they reach a repository only if no
        // shared instance exists yet. Otherwise the existing instance keeps whatever it was built
        // with.
        val apiInfoDao = MallDatabase.getInstance().apiInfoDao()
        val apiInfoRemoteDataSource = ApiInfoRemoteDataSource()
        // Shared ApiInfoRepository instance, created once under the companion's lock
        val repository = ApiInfoRepository.instance ?: synchronized(ApiInfoRepository) {
            // The second null check runs inside the lock. A thread that waited on the lock then
            // reuses the instance the first thread stored instead of making a second repository.
            ApiInfoRepository.instance ?: ApiInfoRepository(apiInfoDao, apiInfoRemoteDataSource, Dispatchers.IO).also {
                ApiInfoRepository.instance = it
            }
        }
        // The delegate holds the same repository instance that ApiInfoRepository.instance points
        // to.
        ServiceDelegate(repository)
    }
}
