/*
 * Builds the product screen ViewModels for ViewModelProvider by wiring each one's repositories,
 * data sources and use cases by hand inside create. The requested class is matched against seven
 * ViewModel types in a fixed order. The first match assembles a fresh object graph from DAOs taken
 * from MallDatabase, the network service from ApiClient, and several getInstance, instance or
 * getRepository accessors. Every ViewModel built here is handed Dispatchers.IO as its dispatcher.
 * Between create calls, nothing is kept except what those accessors and the lazily built
 * LastSearchRepository hold. The companion hands out one shared factory object, built on first
 * access under a lock.
 */
package productcache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase.AddressUpdateUseCase
import advertising.AdvertisingHolder
import network.ApiClient
import app.usecases.IncreaseQuantityCartUseCase
import app.checkout.actions.RepositoryAction
import checkout.GetCheckoutPickupStationsUseCase
import hexcodec.EditAddressUseCase
import hexcodec.GetCheckoutCitiesUseCase
import app.context.AppContextHolder
import lastsearch.LastSearchHolder
import livechat.LiveChatLauncher
import app.recent.tracking.RepositoryHolder
import domain.calnolor.usecase.RepositoryContainer
import app.repository.wrappers.RepositoryWrapper
import app.services.ServiceDelegate
import app.sponsored2.SponsoredProductsHolder
import app.valtavio.ValtaVioTracker
import app.valtavio.data.ValtaVioRepository
import app.tracking2.OkHttpTrackingSender
import app.usecases.DecreaseQuantityCartUseCase
import com.mobile.authenticator.Authenticator
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.catalog.CatalogRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.lastsearched.LastSearchRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.pdv.CitiesAndRegionRepository
import com.mobile.jdomain.repository.pdv.PdvRepository
import com.mobile.jdomain.repository.pdv.delivery.PdvDeliveryRepository
import com.mobile.jdomain.repository.pdv.mpg.AvailableSellersRepository
import com.mobile.jdomain.repository.pdv.ratingreviews.PdvRatingReviewsRepository
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository
import com.mobile.jdomain.repository.seller.VelraZoRepository
import com.mobile.jdomain.repository.sponsoredcontent.SponsoredProductsRepository
import com.mobile.jdomain.repository.wishlist.WishListRepository
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.jdomain.usecases.catalog.ListStyleUseCase
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.jdomain.usecases.pdv.children.FetchAvailableSellersUseCase
import com.mobile.jdomain.usecases.pdv.children.FetchRatingReviewsUseCase
import com.mobile.jdomain.usecases.sponsorproducts.ImpressionTracker
import com.mobile.jdomain.usecases.sponsorproducts.TrackSponsorProductsUseCase
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.products.catalog.CatalogSponsorProductsLogic
import com.mobile.products.catalog.ProdsCatalogViewModel
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.children.availablesellers.AvailableSellersViewModel
import com.mobile.products.details.children.delivery.RegionsCitiesViewModel
import com.mobile.products.details.children.description.PdvDescriptionViewModel
import com.mobile.products.details.children.reviews.PdvRatingReviewsViewModel
import com.mobile.products.sellerprofile.SellerProfileViewModel
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.CitiesRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.PdvDeliveryRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.ProductCompleteRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.RatingReviewsRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.RegionsRemoteDataSource
import com.mobile.remote.datasource.remote.products.catalog.CatalogPageRemoteDataSource
import com.mobile.remote.datasource.remote.sponsoredProducts.SponsoredProductsRemoteDataSource
import com.mobile.remote.datasource.remote.wishlist.WishlistRemoteDataSource
import com.mobile.remote.datasource.request.availableSellers.AvailableSellersRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.Dispatchers

/**
 * Factory comum para criar os ViewModels de produtos
 */
class ProductsViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * ViewModelProvider calls this when its store has no ViewModel for the requested key, so each
     * call builds a whole new dependency graph. Objects made with constructors are never reused
     * across calls, while those from getInstance, instance or getRepository are whatever those
     * accessors return. The method reads and writes no field of the factory, only locals, so two
     * threads calling create on the shared factory do not interfere through the factory itself.
     * The returned object is always assignable to modelClass because each branch constructs the
     * class its condition names.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Conditions are tried top to bottom and the first true one wins. Order therefore matters
        // when a supertype is requested: a class that is a supertype of several listed ViewModels
        // resolves to whichever of them is listed first. Moving a branch up or down can change
        // what such a request returns. Requests for an exact listed class are unaffected by order.
        // A class that matches no branch reaches the else and throws IllegalArgumentException with
        // its name.
        return when {
            // isAssignableFrom is true when modelClass is PdvDescriptionViewModel or one of
            // its supertypes. So create(ViewModel::class.java) lands here and returns a
            // PdvDescriptionViewModel. A subclass of PdvDescriptionViewModel does not
            // match and falls through to the exception.
            modelClass.isAssignableFrom(PdvDescriptionViewModel::class.java) -> {
                // The product use case receives two separate EnvironmentConfigsRepository objects
                // built from the same twelve arguments. One is wrapped by
                // FetchConfigurationsUseCase and the other by FetchLiveChatConfigsUseCase, so any
                // per-object state those repositories keep is not shared between the two use cases
                // here. The product detail branch differs: there one repository serves both.
                // MallDatabase.getInstance() is called once per DAO argument rather than held in a
                // local, so each DAO comes from whatever that accessor returns when evaluated. A
                // new PdvRepository over a new ProductCompleteRemoteDataSource is made on every
                // create call.
                val productUseCase = FetchProductCompleteUseCase(
                    pdvRepository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource()),
                    fetchConfigurationsUsecase = FetchConfigurationsUseCase(
                        repository = EnvironmentConfigsRepository(
                            dispatcher = Dispatchers.IO,
                            environmentConfigDAO = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDAO = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDAO = MallDatabase.getInstance()
                                .apiInfoDao(),
                            cacheDAO = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDAO = MallDatabase.getInstance()
                                .productDao(),
                            gameOneDAO = MallDatabase.getInstance()
                                .gameOneDao(),
                            adsDAO = MallDatabase.getInstance()
                                .adPlacementDao(),
                            recentlyViewDAO = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            recentlySearchQueryDAO = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDAO = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance(),
                        )
                    ),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(
                        environmentConfigsRepository = EnvironmentConfigsRepository(
                            dispatcher = Dispatchers.IO,
                            environmentConfigDAO = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDAO = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDAO = MallDatabase.getInstance()
                                .apiInfoDao(),
                            cacheDAO = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDAO = MallDatabase.getInstance()
                                .productDao(),
                            gameOneDAO = MallDatabase.getInstance()
                                .gameOneDao(),
                            adsDAO = MallDatabase.getInstance()
                                .adPlacementDao(),
                            recentlyViewDAO = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            recentlySearchQueryDAO = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDAO = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance(),
                        )
                    )
                )

                // The cast is unchecked because T is erased at runtime, but it cannot fail here.
                // The branch is entered only when
                // modelClass.isAssignableFrom(PdvDescriptionViewModel) is true, which means a
                // PdvDescriptionViewModel is an instance of modelClass. The same reasoning covers
                // the casts in every other branch. Each branch's constructed object must be of the
                // class its condition checks. If a condition were paired with an unrelated
                // constructor, the wrong object would pass through this cast silently and fail
                // only later, where the caller uses it as T.
                @Suppress("UNCHECKED_CAST")
                PdvDescriptionViewModel(
                    useCase = productUseCase,
                    dispatcher = Dispatchers.IO
                ) as T
            }

            // The repository is created once per process (AvailableSellersRepository.getInstance).
            modelClass.isAssignableFrom(AvailableSellersViewModel::class.java) -> {
                // AvailableSellersViewModel com todas as dependências necessárias
                val availableSellersRepository = AvailableSellersRepository.getInstance(
                    AvailableSellersRemoteDataSource(ApiClient.getInstance().service)
                )

                // A new AvailableSellersRemoteDataSource over ApiClient's service is built on
                // every create call and passed to getInstance, even when a repository may already
                // exist. The use case then wraps whatever repository getInstance returns. Whether
                // that new data source is used or dropped on later calls is decided by
                // getInstance, not here.
                val fetchAvailableSellersUseCase = FetchAvailableSellersUseCase(
                    repository = availableSellersRepository
                )

                // Repositório do carrinho compartilhado, criado uma única vez
                val cartRepository = CartRepositoryImpl.instance

                // The use case wraps the process-wide cart repository.
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    repository = cartRepository
                )

                // AppTracker.getInstance() is passed as the tracker, the same accessor the product
                // detail and catalog branches use. Only the cart-backed increase use case is wired
                // here; this branch builds no decrease use case and no sponsored tracking. Adding
                // either to this ViewModel's constructor means adding its construction in this
                // branch as well.
                @Suppress("UNCHECKED_CAST")
                AvailableSellersViewModel(
                    dispatcher = Dispatchers.IO,
                    appTracker = AppTracker.getInstance(),
                    fetchAvailableSellersUseCase = fetchAvailableSellersUseCase,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase
                ) as T
            }

            // The rating and reviews screen gets its own product use case, assembled from named
            // locals rather than the nested constructor calls of the description branch. It also
            // gets a reviews use case over its own repository. None of these objects is shared
            // with the description branch, even when both screens exist at once, since each create
            // call builds its own.
            modelClass.isAssignableFrom(PdvRatingReviewsViewModel::class.java) -> {
                // PdvRatingReviewsViewModel com todas as dependências necessárias
                val pdvRepository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource())
                // Used only by FetchConfigurationsUseCase below. It and the next repository are
                // built from identical arguments: each DAO is fetched afresh from
                // MallDatabase.getInstance(), alongside ShopSelector.getInstance() and
                // Dispatchers.IO.
                val environmentConfigsRepository = EnvironmentConfigsRepository(
                    dispatcher = Dispatchers.IO,
                    environmentConfigDAO = MallDatabase.getInstance().environmentConfigDao(),
                    newsFeedTimestampDAO = MallDatabase.getInstance().newsFeedTimestampDao(),
                    apiInfoDAO = MallDatabase.getInstance().apiInfoDao(),
                    cacheDAO = MallDatabase.getInstance().configCacheTimeDao(),
                    productDAO = MallDatabase.getInstance().productDao(),
                    gameOneDAO = MallDatabase.getInstance().gameOneDao(),
                    adsDAO = MallDatabase.getInstance().adPlacementDao(),
                    recentlyViewDAO = MallDatabase.getInstance().recentlyViewDao(),
                    recentlySearchQueryDAO = MallDatabase.getInstance().recentlySearchQueryDao(),
                    liveChatConfigDAO = MallDatabase.getInstance().liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )
                // A second, separate repository with the same twelve arguments, used only by the
                // live chat use case. Passing environmentConfigsRepository to both use cases would
                // make them share one object, as the product detail branch does. That would change
                // behaviour only if the repository keeps per-object state.
                val liveChatEnvironmentConfigsRepository = EnvironmentConfigsRepository(
                    dispatcher = Dispatchers.IO,
                    environmentConfigDAO = MallDatabase.getInstance().environmentConfigDao(),
                    newsFeedTimestampDAO = MallDatabase.getInstance().newsFeedTimestampDao(),
                    apiInfoDAO = MallDatabase.getInstance().apiInfoDao(),
                    cacheDAO = MallDatabase.getInstance().configCacheTimeDao(),
                    productDAO = MallDatabase.getInstance().productDao(),
                    gameOneDAO = MallDatabase.getInstance().gameOneDao(),
                    adsDAO = MallDatabase.getInstance().adPlacementDao(),
                    recentlyViewDAO = MallDatabase.getInstance().recentlyViewDao(),
                    recentlySearchQueryDAO = MallDatabase.getInstance().recentlySearchQueryDao(),
                    liveChatConfigDAO = MallDatabase.getInstance().liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )

                // Same composition as in the description branch, only built from the locals above.
                // The configuration use case wraps environmentConfigsRepository and the live chat
                // use case wraps liveChatEnvironmentConfigsRepository. Because both repositories
                // are constructed identically, which one goes where makes no difference in what is
                // shown here.
                val productUseCase = FetchProductCompleteUseCase(
                    pdvRepository = pdvRepository,
                    fetchConfigurationsUsecase = FetchConfigurationsUseCase(environmentConfigsRepository),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(liveChatEnvironmentConfigsRepository)
                )

                // Reviews come through a PdvRatingReviewsRepository over a new
                // RatingReviewsRemoteDataSource. This is independent of the PdvRepository used for
                // the product itself, and both are created fresh per create call.
                val fetchRatingReviewsUseCase = FetchRatingReviewsUseCase(
                    pdvRatingReviewsRepository = PdvRatingReviewsRepository(remoteDataSource = RatingReviewsRemoteDataSource())
                )

                // The ViewModel receives the product and reviews use cases plus Dispatchers.IO. No
                // tracker, cart, authenticator or sponsored dependency is wired for this screen.
                // Everything it gets is created in this branch, apart from what the DAO,
                // ShopSelector and getInstance accessors return.
                @Suppress("UNCHECKED_CAST")
                PdvRatingReviewsViewModel(
                    fetchProductCompleteUseCase = productUseCase,
                    fetchRatingReviewsUseCase = fetchRatingReviewsUseCase,
                    dispatcher = Dispatchers.IO
                ) as T
            }

            // EditAddressUseCase here takes a VelraZoRepository obtained through getInstance
            // with the news feed DAO. Whether that returns a shared object depends on
            // VelraZoRepository.getInstance.
            modelClass.isAssignableFrom(SellerProfileViewModel::class.java) -> {
                // SellerProfileViewModel com todas as dependências necessárias
                val editAddressUseCase = EditAddressUseCase(
                    velraZoRepository = VelraZoRepository.getInstance(
                        newsFeedDAO = MallDatabase.getInstance().tabsFeedDao()
                    )
                )

                // velraZoProvider comes from VelraZoModule, so this branch holds
                // whatever that module hands back at creation time.
                @Suppress("UNCHECKED_CAST")
                SellerProfileViewModel(
                    dispatcher = Dispatchers.IO,
                    velraZoProvider = app.productdetails.VelraZoModule.provideVelraZoViewModel(),
                    fetchSellerProfileUseCase = editAddressUseCase
                ) as T
            }

            // One CitiesAndRegionRepository, holding a new regions data source and a new cities
            // data source, is created per call and shared by the two use cases below. Neither data
            // source receives ApiClient's service or any DAO here.
            modelClass.isAssignableFrom(RegionsCitiesViewModel::class.java) -> {
                // RegionsCitiesViewModel com todas as dependências necessárias
                val repository = CitiesAndRegionRepository(
                    remoteRegionsDataSource = RegionsRemoteDataSource(),
                    remoteCitiesDataSource = CitiesRemoteDataSource()
                )

                // GetCheckoutCitiesUseCase wraps the shared repository and is handed to the
                // ViewModel as getCitiesUseCase.
                val getCheckoutCitiesUseCase = GetCheckoutCitiesUseCase(repository)
                // GetCheckoutPickupStationsUseCase wraps the same repository and is passed as
                // getRegionsUseCase. Whatever the ViewModel calls through getRegionsUseCase is
                // therefore served by this pickup stations use case.
                val getCheckoutPickupStationsUseCase = GetCheckoutPickupStationsUseCase(repository)

                // Both use cases see the same repository object, so a change to how
                // CitiesAndRegionRepository is built above affects cities and regions alike. The
                // ViewModel itself receives no tracker or cart dependency.
                @Suppress("UNCHECKED_CAST")
                RegionsCitiesViewModel(
                    dispatcher = Dispatchers.IO,
                    getCitiesUseCase = getCheckoutCitiesUseCase,
                    getRegionsUseCase = getCheckoutPickupStationsUseCase
                ) as T
            }

            // In this branch lastViewedRepository is shared by FetchLastViewedUseCase,
            // RepositoryHolder and AddressUpdateUseCase. A single environmentConfigsRepository
            // serves the configuration and live chat use cases inside pdvUseCase and also the
            // standalone fetchConfigurationsUseCase. The cart use cases and ActionAdapter take
            // CartRepositoryImpl.instance rather than the double-checked field used in the
            // available sellers branch.
            modelClass.isAssignableFrom(PdvViewModel::class.java) -> {
                // LastViewedRepository
                val lastViewedRepository = LastViewedRepository(
                    lastViewDao = MallDatabase.getInstance()
                        .recentlyViewDao(),
                    productDao = MallDatabase.getInstance()
                        .productDao(),
                    lastSearched = MallDatabase.getInstance()
                        .recentlySearchDao(),
                )

                // EnvironmentConfigsRepository compartilhado pelos casos de uso de configuração
                val environmentConfigsRepository = EnvironmentConfigsRepository(
                    dispatcher = Dispatchers.IO,
                    environmentConfigDAO = MallDatabase.getInstance()
                        .environmentConfigDao(),
                    newsFeedTimestampDAO = MallDatabase.getInstance()
                        .newsFeedTimestampDao(),
                    apiInfoDAO = MallDatabase.getInstance()
                        .apiInfoDao(),
                    cacheDAO = MallDatabase.getInstance()
                        .configCacheTimeDao(),
                    productDAO = MallDatabase.getInstance()
                        .productDao(),
                    gameOneDAO = MallDatabase.getInstance()
                        .gameOneDao(),
                    adsDAO = MallDatabase.getInstance()
                        .adPlacementDao(),
                    recentlyViewDAO = MallDatabase.getInstance()
                        .recentlyViewDao(),
                    recentlySearchQueryDAO = MallDatabase.getInstance()
                        .recentlySearchQueryDao(),
                    liveChatConfigDAO = MallDatabase.getInstance()
                        .liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )

                // Built over this branch's lastViewedRepository, with the second and third
                // arguments passed as null. The catalog branch makes the same call shape but over
                // its own new LastViewedRepository, so the two screens never share that repository
                // object. The same lastViewedRepository also reaches the ViewModel as
                // removeLastViewedUseCase, through AddressUpdateUseCase.
                val fetchLastViewedUseCase = FetchLastViewedUseCase(lastViewedRepository, null, null)
                // Unlike the description branch, this product use case draws both configuration
                // use cases from one repository. The PdvRepository and its remote data source are
                // still new on every call and go nowhere else in this branch. Further down, the
                // tracking use case builds its SponsoredProductsRepository over a constructor-made
                // SponsoredContentRepository, while sponsoredProductsHolder uses
                // SponsoredContentRepository.getInstance, so the two sponsored paths may hold
                // different content repositories. LiveChatLauncher wraps a new
                // PdvDeliveryRepository and is passed as pdvDeliveryUseCase.
                val pdvUseCase = FetchProductCompleteUseCase(
                    pdvRepository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource()),
                    fetchConfigurationsUsecase = FetchConfigurationsUseCase(
                        repository = environmentConfigsRepository
                    ),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(
                        environmentConfigsRepository = environmentConfigsRepository
                    )
                )

                // TrackSponsorProductsUseCase
                val trackSponsorProductsUseCase = TrackSponsorProductsUseCase(
                    dispatcher = Dispatchers.IO,
                    sponsoredProductsRepository = SponsoredProductsRepository(
                        sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                            aigApiInterface = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository(
                            sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao(),
                            dispatcher = Dispatchers.IO
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // SponsoredProductsHolder
                val sponsoredProductsHolder = SponsoredProductsHolder(
                    SponsoredProductsRepository(
                        sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                            aigApiInterface = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository.getInstance(
                            sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao()
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    )
                )

                // WishListRepository
                val wishListRepository = WishListRepository(
                    wishlistRemoteDataSource = WishlistRemoteDataSource(
                        aigApi = ApiClient.getInstance().service
                    )
                )

                // RepositoryWrapper
                val repositoryWrapper = RepositoryWrapper(wishListRepository = wishListRepository)

                // RepositoryHolder
                val repositoryHolder = RepositoryHolder(lastViewedRepository = lastViewedRepository)

                // AdvertisingHolder
                val advertisingHolder = AdvertisingHolder(
                    advertisingRepository = AdsConfigsRepository(
                        adsDAO = MallDatabase.getInstance().adPlacementDao()
                    )
                )

                // RepositoryContainer
                val repositoryContainer = RepositoryContainer(repository = RecommendationsRepository.getRepository())

                // ServiceDelegate
                val serviceDelegate = ServiceDelegate(RecommendationsRepository.getRepository())

                // FetchConfigurationsUseCase
                val fetchConfigurationsUseCase = FetchConfigurationsUseCase(
                    repository = environmentConfigsRepository
                )

                // Authenticator
                val authenticator = Authenticator.getInstance()

                // AppTracker
                val appTracker = AppTracker.getInstance()

                // VelraZoProvider
                val velraZoProvider = app.productdetails.VelraZoModule.provideVelraZoViewModel()

                // DecreaseQuantityCartUseCase
                val decreaseQuantityCartUseCase = DecreaseQuantityCartUseCase(repository = CartRepositoryImpl.instance)

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    repository = CartRepositoryImpl.instance
                )

                // LiveChatLauncher
                val liveChatLauncher = LiveChatLauncher(
                    pdvDeliveryRepository = PdvDeliveryRepository(remoteDataSource = PdvDeliveryRemoteDataSource())
                )

                // AddressUpdateUseCase
                val addressUpdateUseCase = AddressUpdateUseCase(repository = lastViewedRepository)

                // IncreaseQuantityCartUseCase
                val trackSponsorProductsClickUseCase = IncreaseQuantityCartUseCase(trackSponsorProductsUseCase)

                // ImpressionTracker
                val impressionTracker = ImpressionTracker(
                    trackSponsorProductsUseCase = trackSponsorProductsUseCase,
                    coroutineDispatcher = Dispatchers.IO
                )

                // trackSponsorProductsUseCase is shared by trackSponsorProductsClickUseCase and
                // impressionTracker. The ViewModel gets two distinct IncreaseQuantityCartUseCase
                // objects, one built from the cart repository and one from the tracking use case,
                // under separate parameter names.
                @Suppress("UNCHECKED_CAST")
                PdvViewModel(
                    dispatcher = Dispatchers.IO,
                    fetchProductCompleteUseCase = pdvUseCase, // Usar o FetchProductCompleteUseCase já criado
                    fetchSponsoredProductsUseCase = sponsoredProductsHolder,
                    toggleFavoriteUseCase = repositoryWrapper,
                    addLastViewedUseCase = repositoryHolder,
                    fetchLastViewedUseCase = fetchLastViewedUseCase,
                    fetchAdvertisingUseCase = advertisingHolder,
                    recommendationsViewedTogetherUseCase = repositoryContainer,
                    recommendationsBoughtTogetherUseCase = serviceDelegate,
                    fetchEnvironmentConfigsUseCase = fetchConfigurationsUseCase,
                    authenticator = authenticator,
                    appTracker = appTracker,
                    velraZoProvider = velraZoProvider,
                    decreaseQuantityCartUseCase = decreaseQuantityCartUseCase,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase,
                    pdvDeliveryUseCase = liveChatLauncher,
                    removeLastViewedUseCase = addressUpdateUseCase,
                    trackSponsorProductsClickUseCase = trackSponsorProductsClickUseCase,
                    trackSponsoredProductsImpressionUseCase = impressionTracker,
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                ) as T
            }

            // The catalog branch builds four SponsoredProductsRepository objects. The first sits
            // inside trackSponsorProductsUseCase, over a constructor-made
            // SponsoredContentRepository with Dispatchers.IO. The other three use
            // SponsoredContentRepository.getInstance: one inside RepositoryAction, one inside the
            // holder given to FetchCatalogUseCase as fetchAdvertisingIdUseCase, and one inside the
            // holder passed to the ViewModel. Each gets its own SponsoredProductsRemoteDataSource
            // over ApiClient's service. Its LastViewedRepository, EnvironmentConfigsRepository and
            // WishListRepository are new and not shared with other branches. The cart use cases
            // again wrap CartRepositoryImpl.instance.
            modelClass.isAssignableFrom(ProdsCatalogViewModel::class.java) -> {
                // ===== CatalogViewModel (Catálogo de Produtos) =====
                // TrackSponsorProductsUseCase
                val trackSponsorProductsUseCase = TrackSponsorProductsUseCase(
                    dispatcher = Dispatchers.IO,
                    sponsoredProductsRepository = SponsoredProductsRepository(
                        sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                            aigApiInterface = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository(
                            sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao(),
                            dispatcher = Dispatchers.IO
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // LastSearchRepository compartilhado, criado uma única vez
                val recentlySearchDao = MallDatabase.getInstance().recentlySearchDao()
                // Both DAOs are fetched before the instance check. They are therefore requested
                // from MallDatabase on every catalog create call, even though they are used only
                // when no LastSearchRepository exists yet.
                val productDao = MallDatabase.getInstance().productDao()
                // Once a repository is stored, the unlocked read returns it without taking the
                // lock. When the read gives null, the code locks on the LastSearchRepository class
                // object and checks again before building one from the two DAOs. Example: two
                // threads both read null, and one enters the lock, creates repository A and stores
                // it. The other then enters, sees A and uses it instead of making a second one.
                // Later create calls get A from the first read.
                val lastSearchRepository = LastSearchRepository.instance
                    ?: synchronized(LastSearchRepository::class.java) {
                        // The new repository is stored through also before being returned, all
                        // inside the lock. The recheck and the store therefore happen as one step
                        // with respect to any other thread taking this same lock. Code that
                        // assigns LastSearchRepository.instance without this lock is outside that
                        // guarantee.
                        LastSearchRepository.instance
                            ?: LastSearchRepository(recentlySearchDao, productDao)
                                .also { LastSearchRepository.instance = it }
                    }

                // FetchCatalogUseCase
                val fetchCatalogUseCase = FetchCatalogUseCase(
                    catalogRepository = CatalogRepository(
                        catalogPageDataSource = CatalogPageRemoteDataSource(
                            api = ApiClient.getInstance().service
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    sponsoredConfigUseCase = RepositoryAction(
                        deps = SponsoredProductsRepository(
                            sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                                aigApiInterface = ApiClient.getInstance().service
                            ),
                            sponsoredContentRepository = SponsoredContentRepository.getInstance(
                                sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao()
                            ),
                            aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                        )
                    ),
                    fetchAdvertisingIdUseCase = SponsoredProductsHolder(
                        SponsoredProductsRepository(
                            sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                                aigApiInterface = ApiClient.getInstance().service
                            ),
                            sponsoredContentRepository = SponsoredContentRepository.getInstance(
                                sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao()
                            ),
                            aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                        )
                    ),
                    addLastSearchUseCase = LastSearchHolder(
                        lastSearchRepository = lastSearchRepository
                    ),
                    fetchConfigurationsUsecase = FetchConfigurationsUseCase(
                        repository = EnvironmentConfigsRepository(
                            dispatcher = Dispatchers.IO,
                            environmentConfigDAO = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDAO = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDAO = MallDatabase.getInstance()
                                .apiInfoDao(),
                            cacheDAO = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDAO = MallDatabase.getInstance()
                                .productDao(),
                            gameOneDAO = MallDatabase.getInstance()
                                .gameOneDao(),
                            adsDAO = MallDatabase.getInstance()
                                .adPlacementDao(),
                            recentlyViewDAO = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            recentlySearchQueryDAO = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDAO = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance(),
                        )
                    )
                )

                // FetchLastViewedUseCase
                val fetchLastViewedUseCase = FetchLastViewedUseCase(
                    LastViewedRepository(
                        lastViewDao = MallDatabase.getInstance()
                            .recentlyViewDao(),
                        productDao = MallDatabase.getInstance()
                            .productDao(),
                        lastSearched = MallDatabase.getInstance()
                            .recentlySearchDao(),
                    ),
                    null,
                    null
                )

                // VelraZoProvider
                val velraZoProvider = app.productdetails.VelraZoModule.provideVelraZoViewModel()

                // GamificationRepository
                val gamificationRepository = GamificationRepository.getInstance(
                    gameOneDAO = MallDatabase.getInstance()
                        .gameOneDao(),
                    gamificationContentDAO = MallDatabase.getInstance()
                        .gamificationDao(),
                )

                // ListStyleUseCase
                val listStyleUseCase = ListStyleUseCase(
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // SponsoredProductsHolder
                val sponsoredProductsHolder = SponsoredProductsHolder(
                    SponsoredProductsRepository(
                        sponsoredProductsDataSource = SponsoredProductsRemoteDataSource(
                            aigApiInterface = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository.getInstance(
                            sponsoredContentDAO = MallDatabase.getInstance().sponsoredContentDao()
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    )
                )

                // CatalogStrategy
                val catalogStrategy = CatalogSponsorProductsLogic

                // AdvertisingHolder
                val advertisingHolder = AdvertisingHolder(
                    advertisingRepository = AdsConfigsRepository(
                        adsDAO = MallDatabase.getInstance().adPlacementDao()
                    )
                )

                // Authenticator
                val authenticator = Authenticator.getInstance()

                // RepositoryWrapper
                val repositoryWrapper = RepositoryWrapper(
                    wishListRepository = WishListRepository(
                        wishlistRemoteDataSource = WishlistRemoteDataSource(
                            aigApi = ApiClient.getInstance().service
                        )
                    )
                )

                // DecreaseQuantityCartUseCase
                val decreaseQuantityCartUseCase = DecreaseQuantityCartUseCase(repository = CartRepositoryImpl.instance)

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    repository = CartRepositoryImpl.instance
                )

                // IncreaseQuantityCartUseCase
                val trackSponsorProductsClickUseCase = IncreaseQuantityCartUseCase(trackSponsorProductsUseCase)

                // ImpressionTracker
                val impressionTracker = ImpressionTracker(
                    trackSponsorProductsUseCase = trackSponsorProductsUseCase,
                    coroutineDispatcher = Dispatchers.IO
                )

                // AppTracker
                val appTracker = AppTracker.getInstance()

                // ValtaVioTracker
                val valtaVioTracker = ValtaVioTracker(
                    valtaVioRepository = ValtaVioRepository(
                        sender = OkHttpTrackingSender(client = AigHttpClient.aigHttpClient),
                        shopSelector = ShopSelector.getInstance()
                    )
                )

                // Two different SponsoredProductsHolder objects are in play: one inside
                // fetchCatalogUseCase and the one passed here directly. As in the product detail
                // branch, trackSponsorProductsUseCase is shared
                // by trackSponsorProductsClickUseCase and impressionTracker.
                @Suppress("UNCHECKED_CAST")
                ProdsCatalogViewModel(
                    dispatcher = Dispatchers.IO,
                    fetchCatalogUseCase = fetchCatalogUseCase,
                    fetchLastViewedUseCase = fetchLastViewedUseCase,
                    velraZoProvider = velraZoProvider,
                    gamificationRepository = gamificationRepository,
                    fetchCatalogStyleUseCase = listStyleUseCase,
                    fetchSponsoredProductsUseCase = sponsoredProductsHolder,
                    catalogSponsorProductsLogic = catalogStrategy,
                    fetchAdvertisingUseCase = advertisingHolder,
                    authenticator = authenticator,
                    toggleFavoriteUseCase = repositoryWrapper,
                    decreaseQuantityCartUseCase = decreaseQuantityCartUseCase,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase,
                    trackSponsorProductsClickUseCase = trackSponsorProductsClickUseCase,
                    trackSponsoredProductsImpressionUseCase = impressionTracker,
                    appTracker = appTracker,
                    trackValtaVioUseCase = valtaVioTracker
                ) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    /**
     * The companion keeps a single factory per process, so every screen that reads sharedFactory
     * gets the same object.
     */
    companion object SharedFactoryProvider {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in sharedFactory on
         * other threads. Without it, a reader could miss the stored factory and take the lock
         * needlessly.
         */
        @Volatile
        private var factory: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Retorna a instância compartilhada da factory, criada sob demanda
         */
        val sharedFactory: ViewModelProvider.NewInstanceFactory
            get() = factory ?: synchronized(ProductsViewModelFactory::class.java) {
                // This second check runs under the lock. If another thread stored a factory while
                // this one waited, that factory is returned. Otherwise a new
                // ProductsViewModelFactory is created, stored in factory by also, and returned.
                // Example: the first access finds null twice, builds factory F and stores it, and
                // every later access returns F from the unlocked read without locking. The
                // property type is NewInstanceFactory, so callers see only that type, while calls
                // to create still reach the override above.
                factory ?: ProductsViewModelFactory().also { factory = it }
            }
    }
}
