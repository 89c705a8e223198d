/*
 * Builds the app's screen ViewModels together with their dependencies, which a plain no-argument
 * factory could not supply. Callers get the factory through SharedFactoryHolder.getFactory(),
 * which creates one instance on first use and keeps it in the companion's volatile field. The
 * ViewModelProvider framework then calls create with the requested class. create picks a branch by
 * class, wires repositories, use cases and data sources from MallDatabase DAOs, ApiClient's
 * service and the tracker singletons, and returns the result cast to T. A few repositories are
 * process-wide singletons created under a lock, while most objects here are built anew on each
 * create call.
 */
package app.viewmodel2

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.FirebaseTracker
import network.ApiClient
import app.context.AppContextHolder
import app.cache.HttpCacheStore
import com.mobile.jdomain.repository.categories.CategoriesRepository
import app.repository.wrappers.RepositoryWrapper
import com.mobile.jdb.MallDatabase
import com.mobile.jdb.datasource.ValidateProdsLocalDataSource
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import categories.CategoryRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.home.HomeRepositoryImpl
import com.mobile.jdomain.repository.lastsearched.LastSearchRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.newsfeed.NewsFeedRepository
import com.mobile.jdomain.repository.recommendation.RecommendationRepositoryImpl
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import com.mobile.jdomain.repository.seller.VelraZoRepository
import com.mobile.jdomain.repository.services.GaltetiaServicesRepository as ExternalLinksRepository
import com.mobile.jdomain.repository.validateprods.ValidateProdsRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.configs.FetchCountryLanguageUseCase
import com.mobile.jdomain.usecases.configs.FetchInfoCmsUseCase
import com.mobile.jdomain.usecases.home.FetchHomeUseCase
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.jdomain.usecases.newsfeed.NewsFeedUseCase
import com.mobile.remote.datasource.remote.getExternalLinks.GetExternalLinksRemoteDataSource
import com.mobile.remote.datasource.remote.home.HomeRemoteDataSource
import com.mobile.remote.datasource.remote.home.RecommendationInfiniteScrollRemoteDataSource
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource
import com.mobile.remote.datasource.remote.suggestions.GetSearchSuggestionsRemoteDataSource
import com.mobile.remote.datasource.request.categories.CategoriesRemoteDataSource
import com.mobile.shop.categories.maincategories.MainCategoriesViewModel
import com.mobile.shop.categories.subcategories.SubCategoriesViewModel
import com.mobile.shop.home.HomeViewModel
import com.mobile.shop.newsfeed.NewsFeedViewModel
import com.mobile.shop.newsfeed.tab.TabFeedViewModel
import com.mobile.shop.search.SearchViewModel
import com.mobile.shop.support.AppVersionProvider
import com.mobile.shop.support.SupportViewModel
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import app.services.ServiceDelegate
import httpcache.HttpCacheDataSource
import kotlinx.coroutines.Dispatchers
import lastviewed.LastViewedProductsSourceImpl
import newsfeed.NewsFeedStoreImpl
import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryDispatcher
import app.search.data.RecentSearchRepositoryImpl
import app.usecase.AddressUpdateUseCase
import app.recent.tracking.VelraZoHolder
import app.recent.tracking.RepositoryRouter
import usecase.FetchSubCategoriesUseCase

/**
 * Extends NewInstanceFactory but overrides create without calling super, so the parent's
 * reflective no-argument construction is never used; a class that matches no branch ends in an
 * exception instead.
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * Gives out one factory per process, created lazily on the first call and stored in
     * instance.
     */
    object SharedFactoryHolder {
        /**
         * JvmStatic lets Java callers write SharedFactoryHolder.getFactory() directly, without
         * going through the object's INSTANCE field.
         */
        @JvmStatic
        fun getFactory(): ViewModelProvider.NewInstanceFactory {
            // Double-checked locking: the first read of instance skips the lock once the factory
            // exists, and the second read inside synchronized stops two threads that both saw null
            // from each creating a factory; the lock is ViewModelFactory's class object.
            return instance ?: synchronized(ViewModelFactory::class.java) {
                instance ?: ViewModelFactory().also { instance = it }
            }
        }
    }

    /**
     * Each branch tests modelClass.isAssignableFrom(X), which holds when modelClass is X or a
     * supertype of X, so branch order decides broad requests: asking for ViewModel::class matches
     * the first branch and yields a HomeViewModel. Results are unchecked casts to T, and a class
     * matching no branch throws IllegalArgumentException naming it.
     */
    @VisibleForTesting
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                val homeDatabase = MallDatabase.getInstance()
                val recentlySearchDao = homeDatabase.recentlySearchDao()
                val productDao = MallDatabase.getInstance().productDao()
                // Shared last-search repository, created once under the lock
                val lastSearchRepository = LastSearchRepository.instance
                    ?: synchronized(LastSearchRepository::class.java) {
                        // Second check under the lock: a thread that waited while another thread
                        // created the repository reuses that instance, so the two DAOs passed here
                        // only matter for the very first creation.
                        LastSearchRepository.instance
                            ?: LastSearchRepository(recentlySearchDao, productDao)
                                .also { LastSearchRepository.instance = it }
                    }

                val lastViewedDao = MallDatabase.getInstance().recentlyViewDao()

                val recentlyViewLocalProductsDataSource = MallDatabase.getInstance().productDao()
                val recentlySearchQueryDao = MallDatabase.getInstance().recentlySearchDao()

                // A new LastViewedRepository is built on every HomeViewModel creation from the
                // recently-viewed DAO, the product DAO and the recently-search DAO; it reaches the
                // home use case only wrapped in LastViewedProductsSourceImpl.
                val lastViewedRepository = LastViewedRepository(lastViewedDao, recentlyViewLocalProductsDataSource, recentlySearchQueryDao)
                // Arguments must follow HomeViewModel's constructor order: dispatcher, the two
                // gamification repositories, the home use case that combines remote home data with
                // the last-search and last-viewed sources, the recommendation holder, product
                // validation with its remote source and local cache DAOs, then the two trackers.
                HomeViewModel(
                    Dispatchers.IO,
                    GamificationRepository.getInstance(MallDatabase.getInstance().gameOneDao(),
                    MallDatabase.getInstance().gamificationDao()),
                    GamificationContentRepository.getInstance(
                        MallDatabase.getInstance().gamificationDao()),
                    FetchHomeUseCase(
                        HomeRepositoryImpl(HomeRemoteDataSource()),
                        ServiceDelegate(lastSearchRepository),
                        LastViewedProductsSourceImpl(lastViewedRepository)
                    ),
                    VelraZoHolder(RecommendationRepositoryImpl(RecommendationInfiniteScrollRemoteDataSource(ApiClient.getInstance().service))),
                    ValidateProdsRepository(
                        ValidateProductRemoteDataSource(ApiClient.getInstance().service),
                        ValidateProdsLocalDataSource(
                            MallDatabase.getInstance().configCacheTimeDao(),
                            MallDatabase.getInstance().productDao()
                        )
                    ),
                    AppTracker.getInstance(),
                    FirebaseTracker.INSTANCE
                ) as T
            }
            modelClass.isAssignableFrom(MainCategoriesViewModel::class.java) -> {
                // Shared categories repository, created once under the lock
                val categoryRepository = CategoriesRepository.instance
                    ?: synchronized(CategoriesRepository::class.java) {
                        CategoriesRepository.instance
                            ?: CategoriesRepository(CategoriesRemoteDataSource(ApiClient.getInstance()))
                                .also { CategoriesRepository.instance = it }
                    }
                // The main-categories screen sees the shared repository only through
                // RepositoryWrapper, while the subcategory branch hands the same instance to
                // FetchSubCategoriesUseCase.
                MainCategoriesViewModel(
                    Dispatchers.IO,
                    RepositoryWrapper(categoryRepository)
                ) as T
            }

            modelClass.isAssignableFrom(SubCategoriesViewModel::class.java) -> {
                // Same lazy creation as the main-categories branch, with the same lock and field,
                // so whichever categories screen is created first builds the repository and the
                // other reuses it.
                val categoryRepository = CategoriesRepository.instance
                    ?: synchronized(CategoriesRepository::class.java) {
                        CategoriesRepository.instance
                            ?: CategoriesRepository(CategoriesRemoteDataSource(ApiClient.getInstance()))
                                .also { CategoriesRepository.instance = it }
                    }
                SubCategoriesViewModel(
                    Dispatchers.IO,
                    FetchSubCategoriesUseCase(categoryRepository)
                ) as T
            }

            // NewsFeedRepository.getInstance is called twice with the same database, feeding both
            // RepositoryDispatcher and NewsFeedUseCase. EnvironmentConfigsRepository is built
            // twice from the same arguments: the IO dispatcher, ten DAOs and ShopSelector, one for
            // FetchConfigurationsUseCase and one for RepositoryContainer. A change to that
            // constructor has to be made in three places: twice here and once in the support
            // branch.
            modelClass.isAssignableFrom(NewsFeedViewModel::class.java) -> NewsFeedViewModel(
                Dispatchers.IO,
                RepositoryDispatcher(
                    NewsFeedRepository.getInstance(
                        MallDatabase.getInstance()
                    )
                ),
                NewsFeedUseCase(
                    NewsFeedRepository.getInstance(
                        MallDatabase.getInstance()
                    ),
                    NewsFeedStoreImpl.getInstance(
                        MallDatabase.getInstance().newsFeedTimestampDao()
                    )
                ),
                FetchConfigurationsUseCase(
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
                    )
                ),
                RepositoryContainer(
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
                    )
                )
            ) as T

            // TabFeedViewModel takes the trackers before its use cases, unlike HomeViewModel. Its
            // NewsFeedUseCase is built exactly as in the news-feed branch, and VelraZoHolder here
            // wraps VelraZoRepository over the tabs-feed DAO rather than the recommendation
            // repository used for the home screen.
            modelClass.isAssignableFrom(TabFeedViewModel::class.java) -> TabFeedViewModel(
                Dispatchers.IO,
                AppTracker.getInstance(),
                FirebaseTracker.INSTANCE,
                NewsFeedUseCase(
                    NewsFeedRepository.getInstance(
                        MallDatabase.getInstance()
                    ),
                    NewsFeedStoreImpl.getInstance(
                        MallDatabase.getInstance().newsFeedTimestampDao()
                    )
                ),
                VelraZoHolder(
                    VelraZoRepository.getInstance(
                        MallDatabase.getInstance().tabsFeedDao()
                    )
                )
            ) as T

            // AppVersionProvider receives the application context read from AppContextHolder at
            // creation time. UrbanAirshipHandler is passed as the object itself, not through
            // getInstance. ExternalLinksRepository is the import alias for
            // GaltetiaServicesRepository. The live-chat use case gets its own
            // EnvironmentConfigsRepository with the same arguments as in the news-feed branch.
            modelClass.isAssignableFrom(SupportViewModel::class.java) -> SupportViewModel(
                Dispatchers.IO,
                AppVersionProvider(
                    AppContextHolder.application.applicationContext
                ),
                FetchInfoCmsUseCase(
                    MobileAboutCmsRepository.getInstance(
                        MallDatabase.getInstance().mobileAboutCmsDao()
                    )
                ),
                FetchCountryLanguageUseCase(
                    SelectedCountryRepository.getInstance(),
                    LanguagesRepository.getInstance()
                ),
                UrbanAirshipHandler,
                HttpCacheStore(
                    HttpCacheDataSource()
                ),
                ExternalLinksRepository(
                    GetExternalLinksRemoteDataSource(
                        ApiClient.getInstance().service
                    )
                ),
                FetchLiveChatConfigsUseCase(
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
                    )
                )
            ) as T

            // createSearchRepository is called twice, so AddressUpdateUseCase and RepositoryRouter
            // each get a separate RecentlySearchQueryRepository over the same DAO, and state held
            // inside one repository object is not seen by the other.
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> {
                SearchViewModel(
                    Dispatchers.IO,
                    AppTracker.getInstance(),
                    AddressUpdateUseCase(
                        createSearchRepository()
                    ),
                    RepositoryRouter(
                        createSearchRepository()
                    )
                ) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    /**
     * Holds the factory singleton field used by SharedFactoryHolder and the search repository
     * builder used by the search branch.
     */
    companion object {

        /**
         * Volatile makes a factory written by one thread visible to threads that read instance
         * outside the lock in getFactory, and JvmField exposes it to Java as a plain static field
         * with no getter. Because it is a public var, any code can replace or clear it; getFactory
         * then returns the replacement or creates a new factory.
         */
        @Volatile
        @JvmField
        var instance: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Builds a fresh repository on each call from local recent-search storage and the remote
         * suggestions source; JvmStatic lets Java call it as a static method on ViewModelFactory.
         */
        @JvmStatic
        fun createSearchRepository(): RecentlySearchQueryRepository {
            val recentlySearchQueryDao = MallDatabase.getInstance().recentlySearchQueryDao()
            // The DAO read just above feeds the local half through RecentSearchRepositoryImpl,
            // while suggestions come from the API service held by ApiClient's shared instance.
            return RecentlySearchQueryRepository(
                RecentSearchRepositoryImpl(recentlySearchQueryDao),
                GetSearchSuggestionsRemoteDataSource(ApiClient.getInstance().service)
            )
        }

    }
}
