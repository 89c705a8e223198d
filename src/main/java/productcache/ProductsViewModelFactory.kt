package productcache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.update.AddressUpdateUseCase
import advertising.AdvertisingHolder
import network.ApiClient
import app.cart.CartRepository
import app.usecases.IncreaseQuantityCartUseCase
import app.checkout.actions.RepositoryAction
import app.checkout.pickup.GetCheckoutPickupStationsUseCase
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
import app.valtavio.repository.ValtaVioRepository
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
import com.mobile.products.details.children.description.ProductDescriptionViewModel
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
     * Builds a new object graph on every call, so two ViewModels of the same class never share
     * repositories, except those reached through instance fields or getInstance calls.
     * ViewModelProvider calls this only when its store has no ViewModel under the requested key,
     * so rotation and similar recreation reuse the existing ViewModel without coming back here.
     * Any class not matched below ends in IllegalArgumentException. Several branches read
     * AppContextHolder.application, so it must be set before the first create call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first matching branch wins, so the order of these checks matters when a requested
        // class could match more than one of them.
        return when {
            // isAssignableFrom is true when modelClass is ProductDescriptionViewModel or one of
            // its supertypes. So create(ViewModel::class.java) lands here and returns a
            // ProductDescriptionViewModel. A subclass of ProductDescriptionViewModel does not
            // match and falls through to the exception.
            modelClass.isAssignableFrom(ProductDescriptionViewModel::class.java) -> {
                // Two EnvironmentConfigsRepository objects are built from the same MallDatabase
                // DAOs and ShopSelector, one for configurations and one for live chat settings.
                // They are separate instances and share no in-memory state beyond what the DAOs
                // and singletons hold.
                val productUseCase = FetchProductCompleteUseCase(
                    repository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource()),
                    fetchConfigurationsUseCase = FetchConfigurationsUseCase(
                        environmentConfigsRepository = EnvironmentConfigsRepository(
                            ioDispatcher = Dispatchers.IO,
                            environmentConfigsDao = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDao = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDao = MallDatabase.getInstance()
                                .apiInfoDao(),
                            configCacheTimeDao = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDao = MallDatabase.getInstance()
                                .productDao(),
                            oneDao = MallDatabase.getInstance()
                                .gameOneDao(),
                            placementDao = MallDatabase.getInstance()
                                .adPlacementDao(),
                            lastViewDao = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            lastSearched = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDao = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance(),
                        )
                    ),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(
                        environmentConfigsRepository = EnvironmentConfigsRepository(
                            ioDispatcher = Dispatchers.IO,
                            environmentConfigsDao = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDao = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDao = MallDatabase.getInstance()
                                .apiInfoDao(),
                            configCacheTimeDao = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDao = MallDatabase.getInstance()
                                .productDao(),
                            oneDao = MallDatabase.getInstance()
                                .gameOneDao(),
                            placementDao = MallDatabase.getInstance()
                                .adPlacementDao(),
                            lastViewDao = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            lastSearched = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDao = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance(),
                        )
                    )
                )

                // The cast to T cannot be checked at runtime because of erasure. It holds because
                // the branch condition proved T is this class or a supertype of it.
                @Suppress("UNCHECKED_CAST")
                ProductDescriptionViewModel(
                    fetchProductCompleteUseCase = productUseCase,
                    io = Dispatchers.IO
                ) as T
            }

            // The repository is created once per process and stored in
            // AvailableSellersRepository.instance. The unlocked read keeps the common path free of
            // locking once the field is set.
            modelClass.isAssignableFrom(AvailableSellersViewModel::class.java) -> {
                // AvailableSellersViewModel com todas as dependências necessárias
                val availableSellersRepository = AvailableSellersRepository.instance
                    ?: synchronized(AvailableSellersRepository::class.java) {
                        // The field is read again inside the lock. If two threads both saw null
                        // above, the second one to enter reuses the first one's repository instead
                        // of replacing it.
                        AvailableSellersRepository.instance
                            ?: AvailableSellersRepository(
                                AvailableSellersRemoteDataSource(ApiClient.getInstance().service)
                            ).also { AvailableSellersRepository.instance = it }
                    }

                // The use case itself is new per ViewModel, but it wraps the process-wide
                // repository, so every AvailableSellersViewModel talks to the same repository
                // object.
                val fetchAvailableSellersUseCase = FetchAvailableSellersUseCase(
                    repository = availableSellersRepository
                )

                // Repositório do carrinho compartilhado, criado uma única vez
                val cartRepository = CartRepositoryImpl.instance
                    ?: synchronized(CartRepository::class.java) {
                        // The value is re-read under the lock so only one CartRepositoryImpl is
                        // ever stored here. The lock is taken on CartRepository's class object, so
                        // only code locking that same object is kept out while the field is
                        // written.
                        CartRepositoryImpl.instance
                            ?: CartRepositoryImpl(
                                CartRemoteDataSource(ApiClient.getInstance().service)
                            ).also { CartRepositoryImpl.instance = it }
                    }

                // The use case wraps the cart repository resolved just above, either the stored
                // instance or the one this call has just created and stored.
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    cartRepository = cartRepository
                )

                // The cast is unchecked for the same reason as in the first branch. The
                // isAssignableFrom test guarantees the result fits T.
                @Suppress("UNCHECKED_CAST")
                AvailableSellersViewModel(
                    io = Dispatchers.IO,
                    tracker = AppTracker.getInstance(),
                    fetchAvailableSellersUseCase = fetchAvailableSellersUseCase,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase
                ) as T
            }

            // Nothing in this branch is cached. Every call creates a fresh PdvRepository, two
            // EnvironmentConfigsRepository objects and a fresh reviews repository.
            modelClass.isAssignableFrom(PdvRatingReviewsViewModel::class.java) -> {
                // PdvRatingReviewsViewModel com todas as dependências necessárias
                val pdvRepository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource())
                // This instance feeds only FetchConfigurationsUseCase below.
                val environmentConfigsRepository = EnvironmentConfigsRepository(
                    ioDispatcher = Dispatchers.IO,
                    environmentConfigsDao = MallDatabase.getInstance().environmentConfigDao(),
                    newsFeedTimestampDao = MallDatabase.getInstance().newsFeedTimestampDao(),
                    apiInfoDao = MallDatabase.getInstance().apiInfoDao(),
                    configCacheTimeDao = MallDatabase.getInstance().configCacheTimeDao(),
                    productDao = MallDatabase.getInstance().productDao(),
                    oneDao = MallDatabase.getInstance().gameOneDao(),
                    placementDao = MallDatabase.getInstance().adPlacementDao(),
                    lastViewDao = MallDatabase.getInstance().recentlyViewDao(),
                    lastSearched = MallDatabase.getInstance().recentlySearchQueryDao(),
                    liveChatConfigDao = MallDatabase.getInstance().liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )
                // These are the same arguments as the repository above, but this is a separate
                // object used only by FetchLiveChatConfigsUseCase.
                val liveChatEnvironmentConfigsRepository = EnvironmentConfigsRepository(
                    ioDispatcher = Dispatchers.IO,
                    environmentConfigsDao = MallDatabase.getInstance().environmentConfigDao(),
                    newsFeedTimestampDao = MallDatabase.getInstance().newsFeedTimestampDao(),
                    apiInfoDao = MallDatabase.getInstance().apiInfoDao(),
                    configCacheTimeDao = MallDatabase.getInstance().configCacheTimeDao(),
                    productDao = MallDatabase.getInstance().productDao(),
                    oneDao = MallDatabase.getInstance().gameOneDao(),
                    placementDao = MallDatabase.getInstance().adPlacementDao(),
                    lastViewDao = MallDatabase.getInstance().recentlyViewDao(),
                    lastSearched = MallDatabase.getInstance().recentlySearchQueryDao(),
                    liveChatConfigDao = MallDatabase.getInstance().liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )

                // Built the same way as the product use case in the description branch, except the
                // two config repositories are named locals instead of inline expressions.
                val productUseCase = FetchProductCompleteUseCase(
                    repository = pdvRepository,
                    fetchConfigurationsUseCase = FetchConfigurationsUseCase(environmentConfigsRepository),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(liveChatEnvironmentConfigsRepository)
                )

                // The reviews repository has its own remote data source and does not go through
                // pdvRepository.
                val fetchRatingReviewsUseCase = FetchRatingReviewsUseCase(
                    repository = PdvRatingReviewsRepository(remoteDataSource = RatingReviewsRemoteDataSource())
                )

                // The cast is unchecked and relies on the isAssignableFrom test above.
                @Suppress("UNCHECKED_CAST")
                PdvRatingReviewsViewModel(
                    fetchProductCompleteUseCase = productUseCase,
                    fetchRatingReviewsUseCase = fetchRatingReviewsUseCase,
                    io = Dispatchers.IO
                ) as T
            }

            // EditAddressUseCase here takes a VelraZoRepository obtained through getInstance
            // with the news feed DAO. Whether that returns a shared object depends on
            // VelraZoRepository.getInstance.
            modelClass.isAssignableFrom(SellerProfileViewModel::class.java) -> {
                // SellerProfileViewModel com todas as dependências necessárias
                val editAddressUseCase = EditAddressUseCase(
                    velraZoRepository = VelraZoRepository.getInstance(
                        newsFeedDao = MallDatabase.getInstance().tabsFeedDao()
                    )
                )

                // velraZoProvider comes from VelraZoModule, so this branch holds
                // whatever that module hands back at creation time.
                @Suppress("UNCHECKED_CAST")
                SellerProfileViewModel(
                    io = Dispatchers.IO,
                    velraZoProvider = app.productdetails.VelraZoModule.provideVelraZoViewModel(),
                    editAddressUseCase = editAddressUseCase
                ) as T
            }

            // A single CitiesAndRegionRepository is built per call and handed to both use cases
            // below.
            modelClass.isAssignableFrom(RegionsCitiesViewModel::class.java) -> {
                // RegionsCitiesViewModel com todas as dependências necessárias
                val repository = CitiesAndRegionRepository(
                    remoteRegionsDataSource = RegionsRemoteDataSource(),
                    remoteCitiesDataSource = CitiesRemoteDataSource()
                )

                // This use case shares the repository instance with the pickup stations use case
                // on the next line.
                val getCheckoutCitiesUseCase = GetCheckoutCitiesUseCase(repository)
                // Both use cases hold the same repository object, so any state the repository
                // keeps is seen by both within one ViewModel.
                val getCheckoutPickupStationsUseCase = GetCheckoutPickupStationsUseCase(repository)

                // The cast is unchecked and relies on the isAssignableFrom test above.
                @Suppress("UNCHECKED_CAST")
                RegionsCitiesViewModel(
                    io = Dispatchers.IO,
                    getCheckoutCitiesUseCase = getCheckoutCitiesUseCase,
                    getCheckoutPickupStationsUseCase = getCheckoutPickupStationsUseCase
                ) as T
            }

            // In this branch lastViewedRepository is shared by FetchLastViewedUseCase,
            // RepositoryHolder and AddressUpdateUseCase. A single environmentConfigsRepository
            // serves the configuration and live chat use cases inside pdvUseCase and also the
            // standalone fetchConfigurationsUseCase. The cart use cases and ActionAdapter take
            // CartRepositoryImpl.getInstance() rather than the double-checked field used in the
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
                    ioDispatcher = Dispatchers.IO,
                    environmentConfigsDao = MallDatabase.getInstance()
                        .environmentConfigDao(),
                    newsFeedTimestampDao = MallDatabase.getInstance()
                        .newsFeedTimestampDao(),
                    apiInfoDao = MallDatabase.getInstance()
                        .apiInfoDao(),
                    configCacheTimeDao = MallDatabase.getInstance()
                        .configCacheTimeDao(),
                    productDao = MallDatabase.getInstance()
                        .productDao(),
                    oneDao = MallDatabase.getInstance()
                        .gameOneDao(),
                    placementDao = MallDatabase.getInstance()
                        .adPlacementDao(),
                    lastViewDao = MallDatabase.getInstance()
                        .recentlyViewDao(),
                    lastSearched = MallDatabase.getInstance()
                        .recentlySearchQueryDao(),
                    liveChatConfigDao = MallDatabase.getInstance()
                        .liveChatConfigDao(),
                    shopSelector = ShopSelector.getInstance(),
                )

                // The two trailing arguments are passed as null, the same way the catalog branch
                // builds its FetchLastViewedUseCase.
                val fetchLastViewedUseCase = FetchLastViewedUseCase(lastViewedRepository, null, null)
                val pdvUseCase = FetchProductCompleteUseCase(
                    repository = PdvRepository(remoteDataSource = ProductCompleteRemoteDataSource()),
                    fetchConfigurationsUseCase = FetchConfigurationsUseCase(
                        environmentConfigsRepository = environmentConfigsRepository
                    ),
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(
                        environmentConfigsRepository = environmentConfigsRepository
                    )
                )

                // TrackSponsorProductsUseCase
                val trackSponsorProductsUseCase = TrackSponsorProductsUseCase(
                    ioDispatcher = Dispatchers.IO,
                    sponsoredProductsRepository = SponsoredProductsRepository(
                        remoteDataSource = SponsoredProductsRemoteDataSource(
                            service = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository(
                            sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao(),
                            ioDispatcher = Dispatchers.IO
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // SponsoredProductsHolder
                val sponsoredProductsHolder = SponsoredProductsHolder(
                    SponsoredProductsRepository(
                        remoteDataSource = SponsoredProductsRemoteDataSource(
                            service = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository.getInstance(
                            sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao()
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    0
                )

                // WishListRepository
                val wishListRepository = WishListRepository(
                    wishlistRemoteDataSource = WishlistRemoteDataSource(
                        service = ApiClient.getInstance().service
                    )
                )

                // RepositoryWrapper
                val repositoryWrapper = RepositoryWrapper(wishListRepository = wishListRepository)

                // RepositoryHolder
                val repositoryHolder = RepositoryHolder(repository = lastViewedRepository)

                // AdvertisingHolder
                val advertisingHolder = AdvertisingHolder(
                    configsRepository = AdsConfigsRepository(
                        placementDao = MallDatabase.getInstance().adPlacementDao()
                    )
                )

                // RepositoryContainer
                val repositoryContainer = RepositoryContainer(repository = RecommendationsRepository.getRepository())

                // ServiceDelegate
                val serviceDelegate = ServiceDelegate(service = RecommendationsRepository.getRepository())

                // FetchConfigurationsUseCase
                val fetchConfigurationsUseCase = FetchConfigurationsUseCase(
                    environmentConfigsRepository = environmentConfigsRepository
                )

                // Authenticator
                val authenticator = Authenticator.getInstance()

                // AppTracker
                val appTracker = AppTracker.getInstance()

                // VelraZoProvider
                val velraZoProvider = app.productdetails.VelraZoModule.provideVelraZoViewModel()

                // DecreaseQuantityCartUseCase
                val actionAdapter = DecreaseQuantityCartUseCase(repository = CartRepositoryImpl.getInstance())

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    cartRepository = CartRepositoryImpl.getInstance()
                )

                // LiveChatLauncher
                val liveChatLauncher = LiveChatLauncher(
                    repository = PdvDeliveryRepository(remoteDataSource = PdvDeliveryRemoteDataSource())
                )

                // AddressUpdateUseCase
                val addressUpdateUseCase = AddressUpdateUseCase(repository = lastViewedRepository)

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase1 = IncreaseQuantityCartUseCase(trackSponsorProductsUseCase)

                // ImpressionTracker
                val impressionTracker = ImpressionTracker(
                    useCase = trackSponsorProductsUseCase,
                    ioDispatcher = Dispatchers.IO
                )

                // trackSponsorProductsUseCase is shared by increaseQuantityCartUseCase1 and
                // impressionTracker. The ViewModel gets two distinct IncreaseQuantityCartUseCase
                // objects, one built from the cart repository and one from the tracking use case,
                // under separate parameter names.
                @Suppress("UNCHECKED_CAST")
                PdvViewModel(
                    io = Dispatchers.IO,
                    getProductCompleteUseCase = pdvUseCase, // Usar o FetchProductCompleteUseCase já criado
                    sponsoredProductsHolder = sponsoredProductsHolder,
                    repositoryWrapper = repositoryWrapper,
                    repositoryHolder = repositoryHolder,
                    fetchLastViewedUseCase = fetchLastViewedUseCase,
                    advertisingHolder = advertisingHolder,
                    repositoryContainer = repositoryContainer,
                    serviceDelegate = serviceDelegate,
                    fetchConfigurationsUseCase = fetchConfigurationsUseCase,
                    authenticator = authenticator,
                    appTracker = appTracker,
                    velraZoProvider = velraZoProvider,
                    actionAdapter = actionAdapter,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase,
                    liveChatLauncher = liveChatLauncher,
                    addressUpdateUseCase = addressUpdateUseCase,
                    increaseQuantityCartUseCase1 = increaseQuantityCartUseCase1,
                    impressionTracker = impressionTracker,
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                ) as T
            }

            // Each call builds a new object graph here too. Only LastSearchRepository is kept
            // across calls, in its instance field, while every SponsoredProductsRepository and
            // EnvironmentConfigsRepository is new. trackSponsorProductsUseCase builds its
            // SponsoredContentRepository with the constructor and an IO dispatcher, while the
            // holders and RepositoryAction obtain theirs through getInstance.
            modelClass.isAssignableFrom(ProdsCatalogViewModel::class.java) -> {
                // ===== CatalogViewModel (Catálogo de Produtos) =====
                // TrackSponsorProductsUseCase
                val trackSponsorProductsUseCase = TrackSponsorProductsUseCase(
                    ioDispatcher = Dispatchers.IO,
                    sponsoredProductsRepository = SponsoredProductsRepository(
                        remoteDataSource = SponsoredProductsRemoteDataSource(
                            service = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository(
                            sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao(),
                            ioDispatcher = Dispatchers.IO
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // LastSearchRepository compartilhado, criado uma única vez
                val recentlySearchDao = MallDatabase.getInstance().recentlySearchDao()
                // Both DAOs are fetched on every call, even when LastSearchRepository.instance is
                // already set. In that case they are not used.
                val productDao = MallDatabase.getInstance().productDao()
                // The first LastSearchRepository created keeps the DAOs it was given. Later calls
                // reuse it and never pass their own DAOs in.
                val lastSearchRepository = LastSearchRepository.instance
                    ?: synchronized(LastSearchRepository::class.java) {
                        // The field is re-checked under the class lock so that two threads racing
                        // past the unlocked read end up with one stored repository.
                        LastSearchRepository.instance
                            ?: LastSearchRepository(recentlySearchDao, productDao)
                                .also { LastSearchRepository.instance = it }
                    }

                // FetchCatalogUseCase
                val fetchCatalogUseCase = FetchCatalogUseCase(
                    repository = CatalogRepository(
                        remoteDataSource = CatalogPageRemoteDataSource(
                            service = ApiClient.getInstance().service
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    repositoryAction = RepositoryAction(
                        sponsoredProductsRepository = SponsoredProductsRepository(
                            remoteDataSource = SponsoredProductsRemoteDataSource(
                                service = ApiClient.getInstance().service
                            ),
                            sponsoredContentRepository = SponsoredContentRepository.getInstance(
                                sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao()
                            ),
                            aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                        )
                    ),
                    sponsoredProductsHolder = SponsoredProductsHolder(
                        SponsoredProductsRepository(
                            remoteDataSource = SponsoredProductsRemoteDataSource(
                                service = ApiClient.getInstance().service
                            ),
                            sponsoredContentRepository = SponsoredContentRepository.getInstance(
                                sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao()
                            ),
                            aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                        ),
                        1
                    ),
                    lastSearchHolder = LastSearchHolder(
                        repository = lastSearchRepository
                    ),
                    fetchConfigurationsUseCase = FetchConfigurationsUseCase(
                        environmentConfigsRepository = EnvironmentConfigsRepository(
                            ioDispatcher = Dispatchers.IO,
                            environmentConfigsDao = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDao = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDao = MallDatabase.getInstance()
                                .apiInfoDao(),
                            configCacheTimeDao = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDao = MallDatabase.getInstance()
                                .productDao(),
                            oneDao = MallDatabase.getInstance()
                                .gameOneDao(),
                            placementDao = MallDatabase.getInstance()
                                .adPlacementDao(),
                            lastViewDao = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            lastSearched = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDao = MallDatabase.getInstance()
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
                    gameOneDao = MallDatabase.getInstance()
                        .gameOneDao(),
                    gamificationDao = MallDatabase.getInstance()
                        .gamificationDao(),
                )

                // ListStyleUseCase
                val listStyleUseCase = ListStyleUseCase(
                    prefs = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                )

                // SponsoredProductsHolder
                val sponsoredProductsHolder = SponsoredProductsHolder(
                    SponsoredProductsRepository(
                        remoteDataSource = SponsoredProductsRemoteDataSource(
                            service = ApiClient.getInstance().service
                        ),
                        sponsoredContentRepository = SponsoredContentRepository.getInstance(
                            sponsoredContentDao = MallDatabase.getInstance().sponsoredContentDao()
                        ),
                        aigDataStore = AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                    ),
                    0
                )

                // CatalogStrategy
                val catalogStrategy = CatalogSponsorProductsLogic()

                // AdvertisingHolder
                val advertisingHolder = AdvertisingHolder(
                    configsRepository = AdsConfigsRepository(
                        placementDao = MallDatabase.getInstance().adPlacementDao()
                    )
                )

                // Authenticator
                val authenticator = Authenticator.getInstance()

                // RepositoryWrapper
                val repositoryWrapper = RepositoryWrapper(
                    wishListRepository = WishListRepository(
                        wishlistRemoteDataSource = WishlistRemoteDataSource(
                            service = ApiClient.getInstance().service
                        )
                    )
                )

                // DecreaseQuantityCartUseCase
                val actionAdapter = DecreaseQuantityCartUseCase(repository = CartRepositoryImpl.getInstance())

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase = IncreaseQuantityCartUseCase(
                    cartRepository = CartRepositoryImpl.getInstance()
                )

                // IncreaseQuantityCartUseCase
                val increaseQuantityCartUseCase1 = IncreaseQuantityCartUseCase(trackSponsorProductsUseCase)

                // ImpressionTracker
                val impressionTracker = ImpressionTracker(
                    useCase = trackSponsorProductsUseCase,
                    ioDispatcher = Dispatchers.IO
                )

                // AppTracker
                val appTracker = AppTracker.getInstance()

                // ValtaVioTracker
                val valtaVioTracker = ValtaVioTracker(
                    repository = ValtaVioRepository(
                        sender = OkHttpTrackingSender(httpClient = AigHttpClient.aigHttpClient),
                        shopSelector = ShopSelector.getInstance()
                    )
                )

                // Two different SponsoredProductsHolder objects are in play. The one inside
                // fetchCatalogUseCase is built with 1, and the one passed here directly is built
                // with 0. As in the product detail branch, trackSponsorProductsUseCase is shared
                // by increaseQuantityCartUseCase1 and impressionTracker.
                @Suppress("UNCHECKED_CAST")
                ProdsCatalogViewModel(
                    io = Dispatchers.IO,
                    fetchCatalogUseCase = fetchCatalogUseCase,
                    fetchLastViewedUseCase = fetchLastViewedUseCase,
                    velraZoProvider = velraZoProvider,
                    gamificationRepository = gamificationRepository,
                    listStyleUseCase = listStyleUseCase,
                    sponsoredProductsHolder = sponsoredProductsHolder,
                    catalogStrategy = catalogStrategy,
                    advertisingHolder = advertisingHolder,
                    authenticator = authenticator,
                    repositoryWrapper = repositoryWrapper,
                    actionAdapter = actionAdapter,
                    increaseQuantityCartUseCase = increaseQuantityCartUseCase,
                    increaseQuantityCartUseCase1 = increaseQuantityCartUseCase1,
                    impressionTracker = impressionTracker,
                    appTracker = appTracker,
                    valtaVioTracker = valtaVioTracker
                ) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    /**
     * The companion keeps a single factory per process, so callers that go through
     * getSharedFactory get the same object.
     */
    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked read in getSharedFactory
         * on other threads. Without it, a reader could miss the stored factory and take the lock
         * needlessly. sharedFactory is a public var typed as NewInstanceFactory, so anything
         * assigned to it from outside is returned as is, even if it is not a
         * ProductsViewModelFactory.
         */
        @Volatile
        var sharedFactory: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Retorna a instância compartilhada da factory, criada sob demanda
         */
        fun getSharedFactory(): ViewModelProvider.NewInstanceFactory {
            // Once the field is set, this fast path returns it without locking.
            return sharedFactory ?: synchronized(ProductsViewModelFactory::class.java) {
                // The field is checked again inside the lock, so two threads that both saw null
                // above create only one factory, and the later one returns the earlier one's
                // instance.
                sharedFactory ?: ProductsViewModelFactory().also { sharedFactory = it }
            }
        }
    }
}
