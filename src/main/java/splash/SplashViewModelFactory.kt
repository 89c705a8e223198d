package splash

import android.content.Context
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

/**
 * Builds the whole SplashScreenViewModel dependency graph by hand. Every other requested class
 * throws.
 */
class SplashViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when modelClass is SplashScreenViewModel or one of its supertypes. Asking
        // for ViewModel itself also gets a SplashScreenViewModel.
        if (modelClass.isAssignableFrom(SplashScreenViewModel::class.java)) {
            // This one repository instance is shared by CountryListRepository, the offline use
            // case and TalleVikHandler, so all three read the same source.
            val localDatasource =
                TalleVikRepository.create(
                    MallDatabase.InstanceProvider.getInstance().talleVikDao(),
                    CountryConfigsRemoteDataSource(),
                )

            // Shared by the country and language check and by the offline configs use case.
            val languagesRepository = LanguagesRepository.create()

            val currencyRepository = CurrencyInfoRepository.create()

            val countryListRepository = CountryListRepository(
                AvailableCountriesRepository.create(
                    MallDatabase.InstanceProvider.getInstance().availableCountriesDao()
                ),
                localDatasource
            )
            val checkCountryAndLanguageUseCase = CheckCountryAndLanguageUseCase(
                languagesRepository,
                TalleVikRepositoryHandler,
                countryListRepository
            )

            // The handler receives the application context, not an activity.
            val applicationContext = AppContextHolder.application.applicationContext as Context

            // adsConfigurationsDao is passed twice: once inside EnvironmentConfigsRepository and
            // once to AdsConfigsRepository.
            val useCase = FetchOfflineCountryConfigsUseCase(
                localDatasource,
                EnvironmentConfigsRepository(
                    Dispatchers.IO,
                    MallDatabase.InstanceProvider.getInstance().externalConfigDao(),
                    MallDatabase.InstanceProvider.getInstance().rewriteUrlDao(),
                    MallDatabase.InstanceProvider.getInstance().bankConfigurationsDao(),
                    MallDatabase.InstanceProvider.getInstance().fingerPrintingConfigurationsDao(),
                    MallDatabase.InstanceProvider.getInstance().samsungEventDao(),
                    MallDatabase.InstanceProvider.getInstance().countriesWithStoresDao(),
                    MallDatabase.InstanceProvider.getInstance().adsConfigurationsDao(),
                    MallDatabase.InstanceProvider.getInstance().tradeMarketingExtrasDao(),
                    MallDatabase.InstanceProvider.getInstance().salesforceDao(),
                    MallDatabase.InstanceProvider.getInstance().dynamicEnvironmentVariablesDao(),
                    ShopSelector.getInstance()
                ),
                MobileAboutCmsRepository.create(MallDatabase.InstanceProvider.getInstance().mobileAboutCmsDao()),
                GamificationContentRepository.create(MallDatabase.InstanceProvider.getInstance().gamificationContentDao()),
                SponsoredContentRepository
                    .create(MallDatabase.InstanceProvider.getInstance().sponsoredContentDao()),
                FreeShippingRepository.create(MallDatabase.InstanceProvider.getInstance().freeShippingDao()),
                currencyRepository,
                languagesRepository,
                AdsConfigsRepository(MallDatabase.InstanceProvider.getInstance().adsConfigurationsDao())
            )

            val talleVikHandler = TalleVikHandler.getInstance(
                applicationContext,
                localDatasource,
                useCase,
                ShopSelector.getInstance()
            )

            // The cast is unchecked. It holds only because the check above limits modelClass to
            // SplashScreenViewModel or a supertype.
            @Suppress("UNCHECKED_CAST")
            return SplashScreenViewModel(
                Dispatchers.IO,
                AppTracker.getInstance(),
                checkCountryAndLanguageUseCase,
                talleVikHandler
            ) as T
        }

        // The message carries the simple class name only, not the package.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by threads reading factory.
         */
        @Volatile
        var instance: ViewModelProvider.NewInstanceFactory? = null
    }
}
