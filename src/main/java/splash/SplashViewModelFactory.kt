/*
 * Builds SplashScreenViewModel by hand from MallDatabase DAOs and singleton repositories, and
 * throws IllegalArgumentException for any other ViewModel class. Inside create, one
 * TalleVikRepository is obtained first and handed to the country list repository, the offline
 * configs use case and TalleVikHandler. The country and language check and the handler are built
 * from those pieces, then passed with Dispatchers.IO and the tracker into the ViewModel.
 */
package splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.tallevik.TalleVikHandler
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.availablecountries.AvailableCountriesRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.jdomain.usecases.configs.CheckCountryAndLanguageUseCase
import com.mobile.jdomain.usecases.configs.FetchOfflineCountryConfigsUseCase
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.splash.SplashScreenViewModel
import com.mobile.tracking.gtm.AppTracker
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import app.oblanex.CountryListRepository

class SplashViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The isAssignableFrom check accepts SplashScreenViewModel and its supertypes: asking for
        // ViewModel::class.java also passes and receives a SplashScreenViewModel, while asking for
        // a subclass or an unrelated ViewModel falls through to the exception.
        if (modelClass.isAssignableFrom(SplashScreenViewModel::class.java)) {
            // This one repository instance is shared by CountryListRepository, the offline use
            // case and TalleVikHandler, so all three read the same source.
            val localDatasource =
                TalleVikRepository.create(
                    MallDatabase.getInstance().talleVikDao(),
                    CountryConfigsRemoteDataSource(),
                )

            // Fetched once and given to both CheckCountryAndLanguageUseCase and the offline
            // configs use case, so the two share it.
            val languagesRepository = LanguagesRepository.getInstance()

            val currencyRepository = CurrencyInfoRepository.getInstance()

            // Goes only into CheckCountryAndLanguageUseCase, pairing the available-countries
            // repository with the shared localDatasource.
            val countryListRepository = CountryListRepository(
                AvailableCountriesRepository.getInstance(
                    MallDatabase.getInstance().availableCountryDao()
                ),
                localDatasource
            )
            // TalleVikRepositoryHandler is used by bare name as a value, so it is a Kotlin object,
            // not an instance built here.
            val checkCountryAndLanguageUseCase = CheckCountryAndLanguageUseCase(
                languagesRepository,
                TalleVikRepositoryHandler,
                countryListRepository,
                AvailableCountriesRepository.getInstance(
                    MallDatabase.getInstance().availableCountryDao()
                )
            )

            // The application context is taken from AppContextHolder, so no activity context
            // reaches TalleVikHandler.
            val applicationContext = AppContextHolder.application.applicationContext

            // adPlacementDao is passed twice: once inside EnvironmentConfigsRepository and once to
            // AdsConfigsRepository.
            val useCase = FetchOfflineCountryConfigsUseCase(
                localDatasource,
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
                ),
                MobileAboutCmsRepository.getInstance(MallDatabase.getInstance().mobileAboutCmsDao()),
                GamificationContentRepository.getInstance(MallDatabase.getInstance().gamificationDao()),
                SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao()),
                FreeShippingRepository.getInstance(MallDatabase.getInstance().freeShippingDao()),
                currencyRepository,
                languagesRepository,
                AdsConfigsRepository(MallDatabase.getInstance().adPlacementDao())
            )

            // Built last because it takes both localDatasource and the offline configs use case
            // from above, along with the application context and ShopSelector.
            val talleVikHandler = TalleVikHandler.getInstance(
                applicationContext,
                localDatasource,
                useCase,
                ShopSelector.getInstance()
            )

            // The unchecked cast holds because this branch runs only when modelClass accepts a
            // SplashScreenViewModel.
            @Suppress("UNCHECKED_CAST")
            return SplashScreenViewModel(
                Dispatchers.IO,
                AppTracker.getInstance(),
                checkCountryAndLanguageUseCase,
                talleVikHandler
            ) as T
        }

        // Any class that fails the check ends here, with its simple name in the message.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }

    companion object {
        @Volatile
        var instance: ViewModelProvider.NewInstanceFactory? = null
    }
}
