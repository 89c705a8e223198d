/*
 * Runs the product detail screen. A sku and flag pair posted to productRequest starts a fetch, and
 * each state it emits lands in productDetailsPage. Several MediatorLiveData chains react to every
 * loaded product: favourite flag and string store, seller follow state, recently viewed save, ads,
 * sponsored products and recommendation rows. Screen input arrives through handleAction and
 * dispatch, which post to these LiveData or launch coroutines in viewModelScope. A mediator
 * observes its sources only while it has an active observer, so each reaction runs only if the
 * view observes the overridden state property that exposes it.
 */
package com.mobile.products.details

import app.usecase.AddressUpdateUseCase
import advertising.AdvertisingHolder
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.StringSetStore
import app.config.entity.PlacementDTO
import app.livedata.SingleEventLiveData
import app.recent.tracking.RepositoryHolder
import app.repository.wrappers.RepositoryWrapper
import app.services.ServiceDelegate
import app.sponsored2.SponsoredProductsHolder
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase.FetchProductCompleteState.Loaded as FetchProductCompleteState
import com.mobile.jdomain.usecases.sponsorproducts.ImpressionTracker
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.products.details.ProductDetailsAction.ProductTrackingEvent
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.products.velrazo.VelraZoContract.Intent2
import com.mobile.products.velrazo.VelraZoProvider
import com.mobile.tracking.gtm.AppTracker
import app.ui.state.DataState
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery as DeliveryData
import domain.calnolor.usecase.RepositoryContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livechat.LiveChatLauncher
import productcache.ProductSimpleCache
import app.slider.AbsolutePosition as ProductTracking
import app.usecases.DecreaseQuantityCartUseCase
import app.usecases.IncreaseQuantityCartUseCase

/**
 * Many dependencies are internal, not private, so the routine and handler classes built with this
 * view model can reach them. Each one is kept under the name it is given here.
 */
class PdvViewModel(
    internal val dispatcher: CoroutineDispatcher,
    private val fetchProductCompleteUseCase: FetchProductCompleteUseCase,
    private val fetchSponsoredProductsUseCase: SponsoredProductsHolder,
    private val toggleFavoriteUseCase: RepositoryWrapper,
    internal val addLastViewedUseCase: RepositoryHolder,
    internal val fetchLastViewedUseCase: FetchLastViewedUseCase,
    private val fetchAdvertisingUseCase: AdvertisingHolder,
    private val recommendationsViewedTogetherUseCase: RepositoryContainer,
    private val recommendationsBoughtTogetherUseCase: ServiceDelegate,
    private val fetchEnvironmentConfigsUseCase: FetchConfigurationsUseCase,
    internal val authenticator: Authenticator,
    internal val appTracker: AppTracker,
    private val velraZoProvider: VelraZoProvider,
    internal val decreaseQuantityCartUseCase: DecreaseQuantityCartUseCase,
    internal val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    private val pdvDeliveryUseCase: LiveChatLauncher,
    internal val removeLastViewedUseCase: AddressUpdateUseCase,
    private val trackSponsorProductsClickUseCase: IncreaseQuantityCartUseCase,
    private val trackSponsoredProductsImpressionUseCase: ImpressionTracker,
    internal val aigDataStore: AigDataStore
): ViewModel(), ProductDetailsView, DataState {

    // The names the routine files (FavoriteProductJob, FetchAdPdv, the recommendation and sponsor
    // collectors ...) read these holders and streams by.
    internal val toggleFavorite get() = toggleFavoriteUseCase
    internal val fetchAdvertising get() = fetchAdvertisingUseCase
    internal val fetchSponsoredProducts get() = fetchSponsoredProductsUseCase
    internal val fetchEnvironmentConfigs get() = fetchEnvironmentConfigsUseCase
    internal val recommendationsViewedTogether get() = recommendationsViewedTogetherUseCase
    internal val recommendationsBoughtTogether get() = recommendationsBoughtTogetherUseCase
    internal val pdvDelivery get() = pdvDeliveryUseCase
    internal val trackSponsorProductsClick get() = trackSponsorProductsClickUseCase
    internal val trackSponsoredProductsImpression get() = trackSponsoredProductsImpressionUseCase
    /**
     * Reads adConfiguration at call time, so it works even though that field is declared further
     * down.
     */
    internal val adPlacement get() = adConfiguration
    /**
     * The same mediator that viewStateSingleEvent re-emits.
     */
    internal val viewStateLive get() = _viewEvents

    /**
     * Holds the latest favourite-toggle coroutine, so a toggle back to the shown state can cancel
     * it.
     */
    private var favoriteProductJob: Job? = null
    /**
     * Replaced on every new request; only the newest fetch keeps posting.
     */
    private var productJob: Job? = null
    /**
     * In this class it is written only by UpdateIsSponsoredProductsConfigured, from that action's
     * isSponsoredConfig.
     */
    internal var isFollowingSeller : Boolean = false
    /**
     * Null until a RefreshAction runs; getProductComplete returns it.
     */
    internal var currentProduct: ProductComplete? = null
    //Event actions.
    private val productTracking = ProductTracking(0)
    //Request.
    internal val productRequest = SingleEventLiveData<Pair<String,Boolean>>()
    //Response.
    internal val productDetailsPage = MediatorLiveData<FetchProductCompleteState>().apply {
        addSource(productRequest) { request ->
            // A newer request cancels the older fetch, so a late answer cannot replace the newer
            // product.
            productJob?.cancel()
            // The fetch runs on the injected dispatcher, so results use postValue. Several states
            // posted before the main thread runs collapse to the last one.
            productJob = viewModelScope.launch(dispatcher) {
                fetchProductCompleteUseCase.fetchProductComplete(request.first, canRefreshCache = request.second).collect { postValue(it) }
            }
        }
    }

    //Loading State.
    private val _lifecycleState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * lifecycleState and loadingState are one object starting at false, so writing either one
     * changes both.
     */
    override val lifecycleState: MutableLiveData<Boolean> = _lifecycleState
    /** The same state under the name the product states handler sets: the quantity stepper follows the country's add-quantity setting. */
    internal val loadingState: MutableLiveData<Boolean> = _lifecycleState

    /**
     * Set to true by LoadAction. Its value is also checked when a product loads, so the fetch
     * happens whichever comes first.
     */
    private var showViewedTogether = SingleEventLiveData<Boolean>()
    /**
     * Set to true by RetryAction and used the same way as showViewedTogether.
     */
    private var showBoughtTogether = SingleEventLiveData<Boolean>()
    /**
     * Placeholder with empty strings and -1 ids until a region is selected.
     */
    internal var deliveryInfo = DeliveryInfo("",-1,"",-1, listOf())
    /**
     * Receives the pdvDeliveryUseCase result; ViewEventsDeliveryHandler turns it into view events.
     */
    internal val adState = MediatorLiveData<Resource<DeliveryData>>()
    /**
     * ResetAction posts a fresh UpdateCartCount here; it is exposed as cartUpdateState.
     */
    private val navigationState = MediatorLiveData<ProductDetailsEvent.UpdateCartCount>()
    /**
     * Receives the advertising results; it is exposed, through screenStateView, as
     * advertisingState.
     */
    internal val screenState = MediatorLiveData<ProductDetailsEvent>()
    private val screenStateView = screenState
    /**
     * singleEvents and singleEventsView are the same object.
     */
    internal val singleEvents = SingleEventLiveData<ProductDetailsAction2>()
    override val singleEventsView: SingleEventLiveData<ProductDetailsAction2> = singleEvents

    //AD Observable Request.
    private val adConfiguration = MutableLiveData<PlacementDTO>()
    /**
     * Only the first ad unit in a posted list is used, and an empty list is ignored.
     */
    internal val adConfigurationTrigger = MutableLiveData<List<String>>()
    /**
     * Chain: a successful load with a sku runs fetchAdPdv, which fills adConfiguration, which
     * fetches the ad into screenState. This mediator never sets its own value here. Observing it
     * as productDetailsState is what keeps these sources active.
     */
    private val adConfigurationState = MediatorLiveData<ProductDetailsEvent>().apply {
        addSource(productDetailsPage) {
            if (it.resource.isSuccess && it.resource.data?.sku != null) {
                fetchAdPdv()
            }
        }
        //Fetch Configured
        addSource(adConfiguration) {
            if (it != null) {
                // The request carries only adUnit and id from the received placement.
                val adConfigured = PlacementDTO(adUnit = it.adUnit).also {adPlacement->
                    adPlacement.id = it.id
                }
                // Runs on IO, hence postValue rather than setting the value.
                viewModelScope.launch(Dispatchers.IO) {
                    screenState.postValue(fetchAdvertisingUseCase(adConfigured))
                }
            }
        }
        // Posting to adConfiguration re-enters the source above, so a trigger also fetches an ad.
        addSource(adConfigurationTrigger) { adUnits ->
            adUnits.firstOrNull()?.let { adConfiguration.postValue(PlacementDTO(adUnit = it)) }
        }
    }
    /**
     * True once the sponsored section is inflated.
     */
    internal val sponsorProductsTrigger = MutableLiveData<Boolean>()
    /**
     * The sku whose sponsored products should be fetched.
     */
    internal val sponsorProductsQuery = MutableLiveData<String>()

    /**
     * Each sku posted to sponsorProductsQuery launches its own fetch and posts that result. This
     * runs only while fetchSponsorProductsState is observed.
     */
    private val fetchSponsorProductsEvent = MediatorLiveData<Resource<SponsoredList>>().apply {
        addSource(sponsorProductsQuery) { sku ->
            viewModelScope.launch(dispatcher) {
                postValue(fetchSponsoredProductsUseCase(sku))
            }
        }
    }
    /**
     * isFavoriteProduct and isFavoriteProductView are one object; product loads and the favourite
     * actions write it.
     */
    internal val isFavoriteProduct = MutableLiveData<Boolean>()
    internal val isFavoriteProductView = isFavoriteProduct
    internal val bundleEvents = SingleEventLiveData<ProductDetailsAction2>()
    override val bundleEventsView: SingleEventLiveData<ProductDetailsAction2> = bundleEvents
    /**
     * Filled by fetchRecentlyView.
     */
    internal val recentlyViewedProducts = MutableLiveData<List<ProductRegular>>()
    internal val recentlyViewedProductsView = recentlyViewedProducts
    /**
     * Each list is wrapped in InsertOrUpdateLastViewed as a new ArrayList, so the event holds its
     * own list.
     */
    private val fetchLastViewState = MediatorLiveData<ProductDetailsEvent>().apply {
        addSource(recentlyViewedProductsView) { products ->
            value = ProductDetailsEvent.LastViewedEvent.InsertOrUpdateLastViewed(ArrayList(products))
        }
    }
    /**
     * The lock is held only while the source is added, not while events are handled.
     */
    private val productDetailsStates = MediatorLiveData<ProductDetailsEvent>().apply {
        synchronized(this){
            // The handler also turns a failed load into the error or not-found state.
            addSource(productDetailsPage, ProductDetailsStatesHandler(this, this@PdvViewModel)::invoke)
        }
    }

    /**
     * Example: the section is inflated, then product "A" loads successfully. "A" is posted as the
     * query, the fetch succeeds, and ShowSponsorProducts is set.
     */
    private val fetchSponsorProductsState = MediatorLiveData<ProductDetailsEvent>().apply {
        addSource(fetchSponsorProductsEvent) {
            val sponsors = it.data
            // Failures and null data are dropped, so an earlier ShowSponsorProducts stays.
            if (it.isSuccess && sponsors != null) {
                value = ProductDetailsEvent.ShowSponsorProducts(sponsors)
            }
        }
        // Inflating the section again re-shows the last fetched sponsors without a new request;
        // null or false does nothing.
        addSource(sponsorProductsTrigger) { isInflated ->
            if (isInflated == true) {
                fetchSponsorProductsEvent.value?.data?.let { sponsors ->
                    value = ProductDetailsEvent.ShowSponsorProducts(sponsors)
                }
            }
        }
        addSource(productDetailsPage) {
            // Sponsors are fetched on load only if the section is already inflated. Otherwise
            // GetSponsorProducts starts the fetch.
            if (it.resource.isSuccess && sponsorProductsTrigger.value == true) {
                it.resource.data?.sku?.let { sku -> sponsorProductsQuery.postValue(sku) }
            }
        }
    }

    /**
     * Every favourite value is wrapped, including the re-post made for logged-out users.
     */
    private val isFavoriteProductState = MediatorLiveData<ProductDetailsEvent>().apply {
        addSource(isFavoriteProductView) {
            value = ProductDetailsEvent.IsFavoriteProduct(it)
        }
    }

    @SuppressLint("VisibleForTests")
    private val _viewEvents = MediatorLiveData<ProductDetailsAction2>().apply {
        addSource(showViewedTogether) {
            // Fetches at once if a product sku is already loaded; otherwise the load branch below
            // fetches later.
            if(it){
                val sku = productDetailsPage.value?.resource?.data?.sku
                if (!sku.isNullOrEmpty()){
                    //Fetch Viewed Together.
                    fetchViewedTogetherProducts()
                }
            }
        }
        addSource(showBoughtTogether) {
            if(it){
                val sku = productDetailsPage.value?.resource?.data?.sku
                if (!sku.isNullOrEmpty()){
                    //Fetch Bought Together.
                    fetchBoughtTogetherProducts()
                }
            }
        }

        // Runs on every successful load, including reloads of the same sku.
        addSource(productDetailsPage){
            if(it.resource.isSuccess){
                val data = it.resource.data
                val sku = data?.sku
                val isWishList = data?.isWishList ?: false
                isFavoriteProduct.postValue(isWishList)
                // Keeps the string store in step with the wishlist flag: the sku is added when
                // isWishList is true and removed otherwise.
                if (isWishList)
                    StringSetStore.addString(sku)
                else
                    StringSetStore.removeString(sku)
                velraZoProvider.updateSeller(it.resource.data?.seller?.toDomainSeller(), "Product Detail")
                // A null product is skipped inside saveProductIntoRecentlyViewed.
                saveProductIntoRecentlyViewed(it.resource.data)
                // Covers the order where LoadAction arrived before the product had loaded.
                if (!it.resource.data?.sku.isNullOrEmpty() && showViewedTogether.value == true) {
                    //Fetch Viewed Together.
                    fetchViewedTogetherProducts()
                }
                if (!it.resource.data?.sku.isNullOrEmpty() && showBoughtTogether.value == true) {
                    //Fetch Bought Together.
                    fetchBoughtTogetherProducts()
                }
            }
        }
        // Follow-toggle results and delivery results are turned into view events by these handler
        // objects.
        addSource(velraZoProvider.toggleResults, ViewEventsToggleHandler(this))
        addSource(adState, ViewEventsDeliveryHandler(this, this@PdvViewModel))
    }

    /**
     * Re-emits every _viewEvents value as a single event. dispatch and the logged-out favourite
     * branch also post authentication requests here. It is exposed as velraZoState.
     */
    private val viewStateSingleEvent = SingleEventLiveData<ProductDetailsAction2>().apply {
        addSource(_viewEvents) { value = it }
    }

    /**
     * emitSource forwards followEvents only while this LiveData has an observer.
     */
    private val _isCalnoLorLiveEvents: LiveData<VelraZoContract.VelraZoOutput.FollowEvent> = liveData {
        emitSource(velraZoProvider.followEvents)
    }

    /**
     * cartState is the ProductDetailsStatesHandler output, not a cart-specific stream.
     */
    override val cartState: MediatorLiveData<ProductDetailsEvent> get() = productDetailsStates
    override val cartUpdateState: MediatorLiveData<ProductDetailsEvent.UpdateCartCount> get() = navigationState

    override val lastViewedState: MediatorLiveData<ProductDetailsEvent> get() = fetchLastViewState

    override val favoriteProductState: MediatorLiveData<ProductDetailsEvent> get() = isFavoriteProductState

    /**
     * Maps each follow intent to a provider call. Nothing here posts to the view directly except
     * the authentication lambda.
     */
    override fun dispatch(userInteraction: VelraZoContract.Intent2) {
        when (userInteraction) {
            is Intent2.ToggleVelraZo -> {
                velraZoProvider.toggleVelraZo(
                    userInteraction.sellerId,
                    userInteraction.isFollowed
                ) {
                    // The lambda posts AuthenticationRequired with code 333; the provider decides
                    // when to call it.
                    viewStateSingleEvent.postValue(
                        ProductDetailsAction2.AuthenticationAction.AuthenticationRequired(333)
                    )
                }
            }

            is Intent2.Retry -> {
                // The seller is null when no product has loaded yet; it is passed as is.
                velraZoProvider.requestFollow(productDetailsPage.value?.resource?.data?.seller?.toDomainSeller())
            }

            is Intent2.Idle -> {
                //Restore the idle follow state.
                velraZoProvider.followState.postValue(velraZoProvider.followState.value)
            }
        }
    }

    override fun observeFollowEvents(): LiveData<VelraZoContract.VelraZoOutput.FollowEvent> =
        _isCalnoLorLiveEvents

    override fun getProductComplete() = currentProduct

    /**
     * Each action is handled in place, or handed on to a LiveData, coroutine or tracker; none
     * returns a result to the caller.
     */
    override fun handleAction(action: ProductDetailsAction) {
        when(action){
            is ProductDetailsAction.FetchProductDetails->{
                //Request Product.
                requestProduct(action.sku,action.isAppLink)
            }
            is ProductDetailsAction.UpdateIsSponsoredProductsConfigured ->{
                isFollowingSeller = action.isSponsoredConfig
            }
            is ProductDetailsAction.GetSponsorProducts ->{
                // If a query was already posted and the last result is missing or successful,
                // cached sponsors are re-shown, or nothing happens. Otherwise action.sku is
                // posted. Example: the last fetch failed, so the sku is posted again and the fetch
                // is retried.
                val sponsorProducts = fetchSponsorProductsEvent.value
                if(sponsorProductsQuery.value != null && (sponsorProducts == null || sponsorProducts.isSuccess)){
                    val currentSponsors = sponsorProducts?.data ?:return
                    fetchSponsorProductsState.postValue(ProductDetailsEvent.ShowSponsorProducts(currentSponsors))
                    return
                }
                else {
                    sponsorProductsQuery.postValue(action.sku)
                }
            }

            is ProductDetailsAction.UpdateSponsoredSectionInflated->{
                sponsorProductsTrigger.postValue(action.isInflated)
            }

            is ProductDetailsAction.BackAction -> {
                // The favourite flag is cleared first. The toggle job starts only when a product
                // has loaded.
                isFavoriteProduct.postValue(false)
                val productData = productDetailsPage.value?.resource?.data ?: return
                favoriteProductJob = startFavoriteProductJob(productData)
            }
            is ProductDetailsAction.ToggleFavoriteProduct ->{
                // Re-posting the current value makes the view revert its toggle. Code 222 tells
                // the login request apart from the follow one, which uses 333.
                if (!authenticator.isLoggedIn()) {
                    this.isFavoriteProduct.postValue(this.isFavoriteProductView.value)
                    viewStateSingleEvent.postValue(ProductDetailsAction2.AuthenticationAction.AuthenticationRequired(222))
                } else {
                    // Example: shown false, tap gives true, a job starts. Tap again before it
                    // ends: false equals shown false, so the job is cancelled. The toggle itself
                    // does not update isFavoriteProduct here.
                    if (isFavoriteProductView.value != action.isFavorite) {
                        favoriteProductJob = startFavoriteProductJob(action.productComplete)
                    } else {
                        favoriteProductJob?.cancel()
                    }
                }
            }
            is ProductDetailsAction.ResetAction ->{
                this.navigationState.postValue(ProductDetailsEvent.UpdateCartCount())
            }
            is ProductDetailsAction.IncreaseQuantityCart -> {
                handleIncreaseQuantityCart(action.simpleSku, action.isClickedFromBundle)
            }
            is ProductDetailsAction.DecreaseQuantityCart -> {
                handleDecreaseQuantityCart(action.simpleSku, action.isClickedFromBundle)
            }
            is ProductDetailsAction.DismissAction ->{
                singleEvents.postValue(ProductDetailsAction2.Empty)
            }
            is ProductDetailsAction.FetchRecentlyView -> {
                // A null sku becomes an empty string.
                fetchRecentlyView(action.sku ?: "")
            }
            is ProductDetailsAction.FetchLeadTimes -> {
                // The sku falls back to "" when no product has loaded, and the city to -1 when
                // none is given.
                val sku = productDetailsPage.value?.resource?.data?.sku ?: ""
                val validate = Pair(
                    first = sku,
                    second = action.cityId ?: -1
                )
                fetchDeliveryInfo(validate)
            }
            is ProductDetailsAction.HideDeliverySection ->{
                this._viewEvents.postValue(ProductDetailsAction2.DeliveryAction.Hide(action.res))
            }
            is ProductDetailsAction.RegionSelectedShouldCleanDelivery -> {
                // Choosing a region keeps the region but clears the city and delivery options.
                deliveryInfo = DeliveryInfo(
                    region = action.regionName,
                    regionId = action.regionId,
                    city = "",
                    cityId = null,
                    options = listOf()
                )
                _viewEvents.postValue(ProductDetailsAction2.DeliveryAction.RegionSelection(deliveryInfo))
            }
            is ProductDetailsAction.UpdateBundleVariation -> {
                // This simple is used only to read hasMaxQuantity.
                val simple = action.productSimples.firstOrNull { it.sku ==  action.sku }

                // Stays (false, 0, false) when the selected sku is not the current product's.
                var configurableQuantity: Triple<Boolean,Int,Boolean> = Triple(false,0,false)

                val currentProductSku = productDetailsPage.value?.resource?.data?.sku
                //Only update the product's simples if the selected variation belongs to the current product
                if(currentProductSku == action.sku){
                    val hasMaxQuantity = simple?.cart?.hasMaxQuantity ?: false
                    //Sum the quantities of all the simples
                    val quantityAllBundles = action.productSimples.sumOf { it.cart.quantity }

                    configurableQuantity = Triple(true,quantityAllBundles,hasMaxQuantity)

                    //Update Product Simple
                    action.productSimples.forEach { updatedSimple: ProductSimple ->
                        productDetailsPage.value?.resource?.data?.simples
                            ?.firstOrNull { it.sku == updatedSimple.sku }
                            ?.also { firstSimple: ProductSimple ->
                                firstSimple.cart.hasMaxQuantity = updatedSimple.cart.hasMaxQuantity
                                firstSimple.cart.quantity = updatedSimple.cart.quantity
                                // The cache gets the same update, so RefreshAction can copy it
                                // back later.
                                ProductSimpleCache.upsertProduct(updatedSimple)
                            }
                    }
                }
                //Update Bundle Simple
                action.productSimples.forEach { updatedSimple: ProductSimple ->
                    productDetailsPage.value?.resource?.data?.productBundle?.products?.forEach {product ->
                        val firstSimple = product.simples.firstOrNull { it.sku == updatedSimple.sku }
                        firstSimple?.cart?.hasMaxQuantity = updatedSimple.cart.hasMaxQuantity
                        firstSimple?.cart?.quantity = updatedSimple.cart.quantity
                        ProductSimpleCache.upsertProduct(firstSimple)
                    }
                }

                _viewEvents.postValue(ProductDetailsAction2.BundleAction.UpdateBundle(configurableQuantity))
            }
            is ProductDetailsAction.UpdateAddViewBundle ->{
                val hasMaxQuantity = action.cartActionResponse.productChanged?.simple?.hasMaxQuantity ?: false
                // Without a changed simple in the response, the quantity is -1 and hasMaxQuantity
                // is false.
                val quantity = action.cartActionResponse.productChanged?.simple?.quantity ?: -1
                var configurableQuantity: Triple<Boolean,Int,Boolean> = Triple(false,0,false)
                //Update Simple data
                productDetailsPage.value?.resource?.data?.simples
                    ?.firstOrNull { it.sku == action.cartActionResponse.productChanged?.simple?.sku }
                    ?.also {
                        it.cart.quantity = quantity
                        it.cart.hasMaxQuantity = hasMaxQuantity
                        ProductSimpleCache.upsertProduct(it)
                        // The flag turns true only when the main product holds the changed simple.
                        configurableQuantity = Triple(true,quantity,hasMaxQuantity)
                    }

                //Update Bundle Simple
                productDetailsPage.value?.resource?.data?.productBundle?.products?.forEach {product ->
                    product.simples
                        ?.firstOrNull { it.sku == action.cartActionResponse.productChanged?.simple?.sku }
                        ?.also {
                            it.cart.hasMaxQuantity = hasMaxQuantity
                            it.cart.quantity = quantity
                            ProductSimpleCache.upsertProduct(it)
                        }
                }
                _viewEvents.postValue(ProductDetailsAction2.BundleAction.UpdateBundle(configurableQuantity))
            }
            is ProductDetailsAction.OnClickBadge -> {
                val identifier = action.identifier
                val target = action.target
                // Navigation always happens; the badge click is tracked only when an identifier is
                // present.
                _viewEvents.postValue(ProductDetailsAction2.GoToCatalog(target))
                if(identifier != null) {
                    appTracker.badgeClick(identifier)
                }
            }
            //Bundle products are only tracked when they differ from the current product.
            is ProductTrackingEvent.OnClickBundleTrack -> {
                val productData = action.productRegular
                val pos = action.position
                val sellerId = action.sellerId
                val productCurrent = productDetailsPage.value?.resource?.data
                // A bundle item with the current product's own sku is not tracked.
                if(productCurrent != null && productCurrent.sku != productData.sku) {
                    appTracker.bundleClick(productData, pos, sellerId)
                }
            }

            is ProductTrackingEvent.OnImpressionBundleTrack -> {
                val productData = action.productRegular
                val pos = action.position
                val sellerId = action.sellerId
                val productCurrent = productDetailsPage.value?.resource?.data
                if(productCurrent != null && productCurrent.sku != productData.sku) {
                    appTracker.bundleImpression(productData, pos, sellerId)
                }
            }

            is ProductTrackingEvent.OnInAppNavigationClickTrack -> {
                appTracker.trackInAppNavigation(action.pdvTracking)
            }
            is ProductTrackingEvent.OnProductGroupingClickTrack -> {
                // Sent with the fixed labels "Product Grouping" and "Click".
                appTracker.trackGenericGaltetiaEvent("Product Grouping", "Click", action.sku)
            }
            is ProductTrackingEvent.OnSponsoredProductClickTrack -> {
                onSponsoredProductClickTrack(action.url)
            }

            is ProductDetailsAction.LoadAction -> {
                showViewedTogether.postValue(true)
            }

            is ProductDetailsAction.RetryAction -> {
                showBoughtTogether.postValue(true)
            }
            ProductDetailsAction.RefreshAction -> {
                // Runs only when the handler's last state is a ProductCompleteScreen; otherwise
                // nothing happens.
                val data = productDetailsStates.value as? ProductDetailsEvent.ProductCompleteScreen ?: return
                data.apply {
                    for (simple in productComplete.simples) {
                        // Matches by sku and copies the cached cart onto each simple of the shown
                        // product.
                        ProductSimpleCache.products.firstOrNull { it.sku == simple.sku }?.let {
                            simple.cart = it.cart
                        }
                    }

                    // Sets the value directly, so this branch must be called on the main thread.
                    _viewEvents.value = ProductDetailsAction2.UpdateCartQuantity(
                        productComplete = productComplete
                    )
                    // From here on, getProductComplete returns this refreshed product.
                    currentProduct = productComplete
                }
            }

            is ProductTrackingEvent.OnSponsoredProductImpressionTrack -> {
                onSponsorProductsImpressionTrack(action.sponsoredProducts)
            }
        }
    }
    /**
     * Ad results arrive through advertisingState; this mediator only keeps the ad chain running.
     */
    override val productDetailsState: MediatorLiveData<ProductDetailsEvent> get() = adConfigurationState
    override val velraZoState: SingleEventLiveData<ProductDetailsAction2> get() = viewStateSingleEvent
    override val favoriteState: MediatorLiveData<FetchProductCompleteState> get() = productDetailsPage
    /**
     * Re-sends the last request, so the sku filter in requestProduct still applies.
     */
    override fun retry() {
        productRequest.value?.apply {
            requestProduct(first, second)
        }
    }

    /**
     * Example: "A" loaded fine and "A" is asked again, so it is ignored. "A" failed with code 10,
     * so it is ignored. "A" failed with another code, so it is posted again. "B" is posted, which
     * cancels the "A" fetch.
     */
    private fun requestProduct(sku:String, showSpecification: Boolean){
        //The same product is only requested again after an error other than code 10.
        if (productRequest.value != null && sku == productRequest.value?.first) {
            val isError = productDetailsPage.value?.resource?.isError == true
            if (!isError) {
                return
            }
            if (productDetailsPage.value?.resource?.code == 10) {
                return
            }
        }
        productRequest.postValue(Pair(sku, showSpecification))
    }

    /**
     * The returned placement goes to adConfiguration, and that starts the second fetch, built from
     * its adUnit and id.
     */
    private fun fetchAdPdv() {
        viewModelScope.launch(Dispatchers.IO) {
            adConfiguration.postValue(fetchAdvertisingUseCase())
        }
    }

    private fun fetchViewedTogetherProducts() {
        viewModelScope.launch(dispatcher) {
            // Set on the main thread: both recommendation rows answer from their own coroutines, and a
            // postValue keeps only the last value posted before the main thread runs.
            val event = productDetailsPage.value?.resource?.data?.sku?.let { recommendationsViewedTogetherUseCase(it) }
            withContext(Dispatchers.Main) { event?.let { _viewEvents.value = it } }
        }
    }

    private fun fetchBoughtTogetherProducts() {
        viewModelScope.launch(dispatcher) {
            // Works the same way as fetchViewedTogetherProducts, with the bought-together use
            // case.
            val event = productDetailsPage.value?.resource?.data?.sku?.let { recommendationsBoughtTogetherUseCase(it) }
            withContext(Dispatchers.Main) { event?.let { _viewEvents.value = it } }
        }
    }

    private fun saveProductIntoRecentlyViewed(product: ProductComplete?) {
        viewModelScope.launch(dispatcher) {
            product?.let { addLastViewedUseCase(it) }
        }
    }

    /**
     * Returns the job so a later opposite toggle can cancel it.
     */
    private fun startFavoriteProductJob(product: ProductComplete): Job =
        viewModelScope.launch(dispatcher) {
            toggleFavoriteUseCase(product)
        }

    private fun handleIncreaseQuantityCart(sku: String, isBundle: Boolean) {
        viewModelScope.launch(dispatcher) {
            // The routine receives this whole view model, which is why many of its members are
            // internal.
            IncreaseQuantityRoutine(this@PdvViewModel, sku, isBundle).run()
        }
    }

    private fun handleDecreaseQuantityCart(sku: String, isBundle: Boolean) {
        viewModelScope.launch(dispatcher) {
            DecreaseQuantityRoutine(this@PdvViewModel, sku, isBundle).run()
        }
    }

    private fun fetchRecentlyView(sku: String) {
        viewModelScope.launch(dispatcher) {
            // The list feeds fetchLastViewState, which wraps it for the view.
            recentlyViewedProducts.postValue(fetchLastViewedUseCase(sku))
        }
    }

    private fun fetchDeliveryInfo(validate: Pair<String, Int>) {
        // No dispatcher is passed, so this runs on viewModelScope's main dispatcher.
        viewModelScope.launch {
            // The result reaches the view through ViewEventsDeliveryHandler on _viewEvents.
            adState.postValue(pdvDeliveryUseCase(validate.first, validate.second))
        }
    }

    private fun onSponsoredProductClickTrack(url: String) {
        // Fire and forget: the result is not read.
        viewModelScope.launch {
            trackSponsorProductsClickUseCase(url)
        }
    }

    private fun onSponsorProductsImpressionTrack(sponsoredProducts: List<ProductSponsored>) {
        // Fire and forget as well; no state changes here.
        viewModelScope.launch {
            trackSponsoredProductsImpressionUseCase(sponsoredProducts)
        }
    }

    override val sponsorProductsState: MediatorLiveData<ProductDetailsEvent> get() = fetchSponsorProductsState

    override val galleryState: ProductTracking get() = productTracking

    /**
     * Exposes screenState, where the ad fetched from adConfiguration is posted.
     */
    override val advertisingState: MediatorLiveData<ProductDetailsEvent> get() = screenStateView
}
