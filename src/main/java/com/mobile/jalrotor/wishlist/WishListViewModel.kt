/*
 * Drives a paged wishlist screen. UI actions enter through setWishlistListener, which either posts
 * events on eventsLiveData or launches coroutines on the injected dispatcher that load pages, add
 * items to the cart or remove them, and then post a new WishListState. The loaded products,
 * pagination, page format and empty-section translations live in mutable fields that fetchWishList
 * and the remove flow both read and replace, and isFetching keeps page loads from overlapping.
 * When nothing is left, showEmptyState posts an EmptyState of three sections, and the Refresh and
 * Logout actions later fill or drop its two carousels through updateWidgetProducts on the main
 * thread. Several branches call setWishlistListener again to reuse the tracking and navigation
 * branches.
 */
package com.mobile.jalrotor.wishlist

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address.response.Pagination as Pagination2
import app.analytics.StringSetStore
import app.livedata.SingleEventLiveData
import app.repository.wrappers.RepositoryWrapper
import app.wishlist.WishlistViewModel
import app.usecases.IncreaseQuantityCartUseCase
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.wishlist.WishListRepository
import recommendations2.RecommendationsService
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.wishlist.WishListEmptySectionTranslations
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.mappers.mapTrackingPageDimensions
import hexcodec.CheckoutSummaryUseCase
import domain.calnolor.usecase.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import productcache.ProductSimpleCache
import tracking.TrackingHelper

/**
 * WishListViewModel Handles all interactions with the UI, calls to get the wishList and the add/delete actions
 */

class WishListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val recommendationsUserUseCase: RepositoryHolder,
    private val fetchConfigurationsUseCase: FetchConfigurationsUseCase,
    private val getWishListUseCase: CheckoutSummaryUseCase,
    private val toggleFavoriteUseCase: RepositoryWrapper,
    private val actionIncreaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    private val fetchLastViewedUseCase: FetchLastViewedUseCase,
    private val authenticator: Authenticator,
    private val appTracker: AppTracker,
    private val gaTracker: TrackingHelper

) : ViewModel(), WishlistViewModel {
    /**
     * Every page loaded so far, in order. It is null before the first load and after
     * ClearWishList, and each check treats null like an empty list, so the next page replaces the
     * list instead of being appended to it.
     */
    private var products: List<ProductMultiple>? = null
    /**
     * Pagination from the last successful page. While it is null, fetchWishList always loads,
     * starting from page 1.
     */
    private var paginationInfo: Pagination2? = null
    /**
     * Page format from the last successful load. Tracking calls take page type and subtype from it
     * and fall back to empty strings while it is null.
     */
    private var page: PageFormat? = null
    /**
     * Text for the empty_info section. Each successful load sets it, even to null; a successful
     * removal changes it only when the response carries translations.
     */
    private var wishListEmptySectionTranslations: WishListEmptySectionTranslations? = null
    /**
     * Set only when trackWishListPage finds trackingInfo, so later successful loads keep retrying
     * page tracking until one page provides it.
     */
    private var isPageTracked: Boolean = false;
    /**
     * True from the launch of a page load until that load reports an error or success.
     * fetchWishList checks it only once paginationInfo exists.
     */
    private var isFetching: Boolean = false

    /**
     * No sources are added to it here, so it works as a plain mutable holder exposed as state.
     */
    private val mutableState = MediatorLiveData<WishListState>()
    /**
     * Navigation and warning events for the UI; navigationLiveData is this same object, so posting
     * through either name reaches one stream.
     */
    private val eventsLiveData = SingleEventLiveData<WishListEvent>()

    override val state: MediatorLiveData<WishListState> = mutableState

    override val navigationLiveData: SingleEventLiveData<WishListEvent> = eventsLiveData

    /* User actions to event */
    override fun setWishlistListener(action: WishListAction) {
        when (action) {
            is WishListAction.ClearWishList -> {
                // Resetting all paging fields makes fetchWishList reload from page 1. A logged-out
                // user is sent to login instead.
                if (authenticator.isLoggedIn()) {
                    products = null
                    paginationInfo = null
                    page = null
                    isFetching = false
                    fetchWishList()
                } else {
                    setWishlistListener(WishListAction.NavigateToLogin())
                }
            }
            is WishListAction.NavigateBack -> {
                if (isFetching == true)
                    mutableState.postValue(WishListState.LoadingState)
            }
            is WishListAction.FetchWishList -> fetchWishList(action.page)
            is WishListAction.RetryLoad -> fetchWishList()
            is WishListAction.AddItemToCart -> {
                viewModelScope.launch(dispatcher) {
                    val product = action.product
                    // The selected variation's sku is used when one is chosen, otherwise the
                    // parent sku.
                    val sku = product.selectedSimple?.sku ?: product.sku

                    // Each emission is handled only when successful: cross-sell navigation,
                    // tracking, saving the cart count and updating the cached simple all happen in
                    // that order.
                    actionIncreaseQuantityCartUseCase.increaseQuantity(sku).collect { resource ->

                        if (resource.isSuccess) {
                            resource.data?.let { cartActionResponse ->
                                cartActionResponse.crossSell?.let { crossSells ->
                                    setWishlistListener(
                                            WishListAction.NavigateToCrossSell(
                                                    crossSells
                                            )
                                    )
                                }
                            }

                            setWishlistListener(WishListAction.TrackWishListAddToCart(product))

                            ShoppingCartCache.getInstance()
                                    .save(resource.data?.widgetValues?.count)

                            resource.data?.let { cartActionResponse ->
                                cartActionResponse.productChanged?.let { productChanged ->
                                    val productSimple = (product.selectedSimple ?: product.simples?.firstOrNull())?.apply {
                                        this.cart?.let { cart ->
                                            cart.quantity = productChanged.quantity
                                            cart.hasMaxQuantity = productChanged.hasMaxQuantity ?: false
                                        }
                                    }
                                    ProductSimpleCache.upsertProduct(productSimple)
                                }
                            }

                            // This check sits inside the success branch, so this flow posts a
                            // warning only for finished successful results, always with true.
                            if (!resource.isLoading) {
                                eventsLiveData.postValue(WishListEvent.ShowWarning(resource, resource.isSuccess))
                            }
                        }
                    }
                }
            }
            is WishListAction.RemoveFromWishList -> {
                viewModelScope.launch(dispatcher) {
                    val product = action.product
                    toggleFavoriteUseCase.toggleWishlistItem(product.sku, null, true).collect { resource->


                    if (!resource.isLoading) {
                        // Every finished result, success or error, posts ShowWarning with false as
                        // its second argument.
                        eventsLiveData.postValue(WishListEvent.ShowWarning(resource, false))
                    }

                    if (resource.isSuccess) {
                        resource.data?.wishListEmptySectionTranslations?.let { emptySectionTranslations ->
                            wishListEmptySectionTranslations = emptySectionTranslations
                        }

                        // Removes the first loaded product with the same sku from a copy of the
                        // list. A sku outside the loaded pages reposts no state but is still
                        // removed from StringSetStore and tracked. Removing the last item posts
                        // SuccessState with an empty list and then EmptyState; postValue keeps
                        // only the latest value if both are still pending.
                        products?.firstOrNull { it.sku == product.sku }
                                ?.let { removedProduct ->
                                    products = products?.toMutableList()?.apply {
                                        remove(removedProduct)
                                    }

                                    mutableState.postValue(WishListState.SuccessState(products,resource.data?.translations))
                                    if (products == null || products?.isEmpty() == true) {
                                       showEmptyState()
                                    }
                                }

                        StringSetStore.removeString(product.sku)
                        setWishlistListener(WishListAction.TrackRemoveFromWishList(product))
                    }
                }
            }
            }
            is WishListAction.NavigateToPDV -> {
                // Pure UI actions below only forward their payload as an event.
                eventsLiveData.postValue(WishListEvent.GoToPDV(action.product))
            }

            is WishListAction.NavigateToVariationBottomSheet -> {
                eventsLiveData.postValue(
                    WishListEvent.GoToVariationBottomSheet(
                        action.variationDialogFragmentParameters
                    )
                )
            }
            is WishListAction.NavigateToLogin -> {
                eventsLiveData.postValue(WishListEvent.GoToLogin(action.requestCode))
            }

            is WishListAction.ContinueShopping -> {
                eventsLiveData.postValue(WishListEvent.HideWarning)
            }
            is WishListAction.NavigateBack -> {
               navigationLiveData.postValue(WishListEvent.GoBack)
            }
            is WishListAction.NavigateToCrossSell -> {
                navigationLiveData.postValue(WishListEvent.GoToCrossSell(action.crossSell))
            }


            is WishListAction.NavigateToHome -> navigationLiveData.postValue(WishListEvent.GoToHome)
            is WishListAction.Logout -> {
                viewModelScope.launch(dispatcher) {
                    // An emission with a missing or empty recommendationsHash is ignored. With the
                    // account module enabled, it starts observing the recommendation strategy in a
                    // separate coroutine.
                    fetchConfigurationsUseCase.fetchConfigurations().collect { configs ->
                        if (configs?.recommendationsHash.isNullOrEmpty()) {
                            return@collect
                        }
                        if (configs?.accountModuleEnabled == true)
                            viewModelScope.launch(dispatcher) {
                                (recommendationsUserUseCase.repository as RecommendationsService).observeRecommendationsStrategy().collect {
                                    if (it.isSuccess) {
                                        updateWidgetProducts(
                                            mutableState,
                                            it.data?.products,
                                            "recommended-for-you"
                                        )
                                    } else if (it.isError) {
                                        updateWidgetProducts(
                                            mutableState,
                                            null,
                                            "recommended-for-you"
                                        )
                                    }
                                }
                            }
                    }
                }
            }
            is WishListAction.Refresh -> {
                viewModelScope.launch(dispatcher) {
                    // Puts the last viewed products into the last_viewed carousel; a null or empty
                    // result removes that carousel.
                    val data = (fetchLastViewedUseCase.lastViewedRepository as LastViewedRepository).getLastViewed()
                    updateWidgetProducts(mutableState, data, "last_viewed")
                }
            }

            is WishListAction.ShowEmptyState -> {
                // Only tracks the page; the EmptyState itself is posted by showEmptyState.
                trackWishListPage()
            }

            is WishListAction.TrackRemoveFromWishList ->  {
                appTracker.trackRemoveFromFavorites(action.product)
                // Falls back to an empty page type until a page has been loaded.
                appTracker.removeWishList(page?.getPageType() ?: "", action.product.sku)
            }

            is WishListAction.TrackWishListAddToCart -> {
                val product = action.product

                val sku = product.selectedSimple?.sku ?: product.sku
                appTracker.trackFavouriteAddedToCart(product, sku)
                // The tracked quantity comes from the selected simple's cart, or 0 without one.
                // The parent sku is used here, while trackFavouriteAddedToCart receives the
                // variation sku.
                appTracker.addToCart(CartProductChanged().apply {
                    quantity = product.selectedSimple?.cart?.quantity ?: 0
                    this.sku = product.sku
                    name = product.getNameForTracking()
                    brand = product.brand?.name
                    image = product.imageUrl
                    brandEntity = product.brand
                    categories = product.categories
                    price = product.price
                    priceConverted = product.priceConverted
                    specialPriceConverted = product.specialPriceConverted
                    category = product.category
                }, page?.getPageType() ?: "", page?.getPageSubType() ?: "")
            }
        }
    }

    /**
     * Logic to identify if it's necessary to fetch new products or throw an error to ui.
     */
    private fun fetchWishList(position: Int = 0) {
        // Example: currentPage 1, totalPages 3 and 20 loaded products give a threshold of 17, so
        // position 17 loads page 2 but 16 does not. With fewer than 3 products the threshold is
        // negative, so any position passes. Null paginationInfo always loads, even while
        // isFetching is set.
        val shouldFetchMoreProducts: Boolean = paginationInfo?.run {
            (currentPage ?: 0) < (totalPages ?: 0) && position >= (products?.let { it.size - 3 }
                ?: 0) && !isFetching
        } ?: true

        if (shouldFetchMoreProducts) {
            isFetching = true
            // The page after the last loaded one, so page 1 when nothing has been loaded.
            val nextPage = (paginationInfo?.currentPage ?: 0) + 1

            viewModelScope.launch(dispatcher) {
                (getWishListUseCase.repository as WishListRepository).getWishlist(nextPage).collect {

                    // IdleState is posted only when nothing is loaded yet, so loading a further
                    // page keeps the visible list.
                    if (it.isLoading) {
                        if (products == null || products?.isEmpty() == true)
                            mutableState.postValue(WishListState.IdleState)
                    }

                    if (it.isError) {
                        val errorCode = it.code

                        // Cleared so that RetryLoad or further scrolling can try again. An error
                        // without a code posts no state.
                        isFetching = false

                        // 231 is the error code that requires the user to log in again
                        if (errorCode == 231) {
                            setWishlistListener(WishListAction.NavigateToLogin())
                        } else {
                            errorCode?.let { nonNullCode ->
                                mutableState.postValue(WishListState.ErrorState(nonNullCode))
                            }
                        }
                    }

                    if (it.isSuccess) {
                        isFetching = false
                        page = it.data?.page

                        if(!isPageTracked) {
                            trackWishListPage()
                        }

                        wishListEmptySectionTranslations = it.data?.wishListEmptySectionTranslations

                        // An empty first page tracks a count of 0 and shows the empty state,
                        // leaving paginationInfo and products unchanged.
                        if (it.data?.products.isNullOrEmpty()
                            && (products == null || products?.isEmpty() == true)
                        ) {
                            appTracker.viewWishlist(0)
                            showEmptyState()
                            return@collect
                        }

                        // Replaced before merging so the first-page tracking below reads the new
                        // totalItems.
                        paginationInfo = it.data?.paginationInfo

                        it.data?.products?.let { newProducts ->
                            val updatedProducts: List<ProductMultiple>? = if (products == null || products?.isEmpty() == true) {
                                appTracker.viewWishlist(paginationInfo?.totalItems ?: 0)
                                newProducts
                            } else {
                                products?.toMutableList()?.apply {
                                    addAll(newProducts)
                                }
                            }

                            products = updatedProducts
                        }

                        // The whole accumulated list is posted each time, not only the new page.
                        mutableState.postValue(
                            WishListState.SuccessState(
                                products,
                                it.data?.translations
                            )
                        )
                    }
                }
            }
        }
    }


    @VisibleForTesting
    companion object {
        /**
         * Changes one carousel of the current EmptyState, found by type reco_products_carousel and
         * matching strategy. With sections [empty_info, last_viewed, recommended-for-you], an
         * empty last_viewed update removes index 1 and leaves two sections.
         */
        private fun updateWidgetProducts(
            data: MediatorLiveData<WishListState>,
            productsUpdated: List<ProductRegular>?,
            widgetType: String
        ) {
            // Runs on the main thread, so each update reads the state that the one before it set;
            // read from a worker, a still pending post would be overwritten with an older list.
            Handler(Looper.getMainLooper()).post {
                // Any state other than EmptyState ends the update without changes. Sections are
                // copied before editing, so the posted state is a new list.
                val sectionsClone = (data.value as? WishListState.EmptyState)?.sections?.map { it.copy() }
                    ?.toMutableList() ?: return@post
                val recommendedSectionIndex =
                    sectionsClone.indexOfFirst {
                        it.type == "reco_products_carousel"
                                && it.strategy == widgetType
                    }

                // With no matching section, nothing is posted, so a carousel removed earlier is
                // never added back.
                if (recommendedSectionIndex != -1) {
                    if (productsUpdated.isNullOrEmpty())
                        sectionsClone.removeAt(recommendedSectionIndex)
                    else
                        sectionsClone[recommendedSectionIndex].widgetProducts = productsUpdated

                    // Assigns value directly, which is allowed because this block runs on the main
                    // looper.
                    data.value = WishListState.EmptyState(sectionsClone)
                }
            }
        }
    }

    fun showEmptyState() {
        // The three sections always appear in this order. Both carousels start without products
        // until updateWidgetProducts fills or removes them, and the text section takes whatever
        // translations are stored at the time of the call.
        val sectionEmptyState =  WidgetSection(
            type = "empty_info",
            wishListEmptySectionTranslations = wishListEmptySectionTranslations
        )

        val lastViewedWidget = WidgetSection(
            type = "reco_products_carousel",
            strategy = "last_viewed"
        )
        val recommendedWidget = WidgetSection(type = "reco_products_carousel", strategy = "recommended-for-you")
        mutableState.postValue(WishListState.EmptyState(sections = listOf(sectionEmptyState, lastViewedWidget, recommendedWidget)))
    }

    fun trackWishListPage() {
        // The SAVED page is tracked on every call. The current-page and GA calls, and
        // isPageTracked, depend on the loaded page having trackingInfo.
        appTracker.trackPage(TrackingPage.SAVED)

        page?.trackingInfo?.let {
            isPageTracked = true
            appTracker.trackCurrentPage(it)
            gaTracker.trackEvent(it.mapTrackingPageDimensions())
        }

    }
}
