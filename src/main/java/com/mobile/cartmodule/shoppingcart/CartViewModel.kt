/*
 * Holds the shopping cart screen's state and turns user actions into cart loads, quantity changes,
 * wishlist moves, checkout and login navigation, recommendation fetches and tracking calls.
 * handleAction is the single entry point. Each CartAction either posts a one-shot CartNavigation
 * on events or launches a coroutine on the injected dispatcher. That coroutine hands this view
 * model to a same-named function that takes it as its first argument. Shared state lives in the
 * internal fields, chiefly cartResponse, cartJob, pendingProduct and mediatorState. Lookups read
 * two sources: findCartSimpleBySku reads the last SuccessState, while getProductsSection,
 * findProductBySku and the tracking methods read cartResponse.
 */
package com.mobile.cartmodule.shoppingcart

import account.LogoutUseCase
import app.analytics4.FirebaseTracker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart.CartService
import app.usecases.IncreaseQuantityCartUseCase
import checkout.GetCheckoutPickupStationsUseCase
import checkout.CheckoutData
import com.mobile.authenticator.Authenticator
import com.mobile.controllers.LogoutManager
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.checkout.CheckoutStepStart
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.mobile.newFramework.objects.product.pojo.ProductBase
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.tracking.gtm.AppTracker
import app.zalrolor.RepositoryHolder as ZalrolorRepositoryHolder
import hexcodec.GetCheckoutCitiesUseCase
import hexcodec.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import livechat.LiveChatLauncher
import app.services.ServiceDelegate
import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryHolder as RecommendationsHolder
import app.livedata.SingleEventLiveData
import app.tracking.fromCartProductChanged as toProductComplete
import app.tracking.fromWidgetProduct as toTrackingProduct
import productcache.ProductSimpleCache
import app.repository.wrappers.RepositoryWrapper

class CartViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    internal val getCartUseCase: GetCheckoutCitiesUseCase,
    internal val addMultipleProductsToCartUseCase: ZalrolorRepositoryHolder,
    internal val actionIncreaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    internal val actionProductIncreaseQuantityCartUseCase: RepositoryHolder,
    internal val actionProductDecreaseQuantityCartUseCase: LiveChatLauncher,
    internal val removeProductFromCartUseCase: RepositoryWrapper,
    internal val fetchLastViewedUseCase: FetchLastViewedUseCase,
    internal val recommendationsUserUseCase: RecommendationsHolder,
    internal val recommendationsViewedTogetherUseCase: RepositoryContainer,
    internal val recommendationsBoughtTogetherUseCase: ServiceDelegate,
    internal val talleVikRepository: TalleVikRepository,
    private val moveToWishlistFromCartUseCase: GetCheckoutPickupStationsUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val tracker: FirebaseTracker,
    internal val appTracker: AppTracker
) : ViewModel() {
    /**
     * Product waiting on login. NavigateToLogin sets it, and the 401 branch and resumeCartModel
     * read it to retry the wishlist move; nothing in this class clears it.
     */
    internal var pendingProduct: WidgetProduct? = null
    internal var isPendingLogin = false
    /**
     * Source of the page_type and page_sub_type values sent with add and remove tracking; while
     * this is null, both read as "".
     */
    internal var trackingDimensions: List<TrackingPageDimensions>? = null
    /**
     * Latest cart payload; the products lookups and the checkout and add/remove tracking totals
     * read this rather than mediatorState.
     */
    internal var cartResponse: CartResponse? = null
    /**
     * Holds the most recent cart load coroutine; resumeCartModel acts only when it is non-null.
     */
    internal var cartJob: Job? = null
    internal val mediatorState = MediatorLiveData<CartState>()
    /**
     * Same object as mediatorState, so observers see every value set on it.
     */
    val publicState: MediatorLiveData<CartState> = mediatorState
    internal val events = SingleEventLiveData<CartNavigation>()
    /**
     * Same object as events; posting to either reaches the same observers.
     */
    val publicEvents: SingleEventLiveData<CartNavigation> = events

    /**
     * Runs once per instance in one coroutine on the injected dispatcher, calling
     * checkCallToOrderFeature before resumeCartModel.
     */
    init {
        viewModelScope.launch(dispatcher) {
            checkCallToOrderFeature(this@CartViewModel)
            resumeCartModel()
        }
    }

    /**
     * The simple is looked up before the launch, so it reflects the state at call time, and that
     * lookup also zeroes the matched cart quantity.
     */
    private fun handleMoveToWishList(sku: String?, simpleSku: String, name: String) {
        val productSimple: ProductSimple? = findCartSimpleBySku(simpleSku)
        // The cast to CartService throws ClassCastException if the repository is another type; a
        // missing simple becomes a new ProductSimple and a null sku becomes "" for the collector.
        viewModelScope.launch(dispatcher) {
            (moveToWishlistFromCartUseCase.repository as CartService).updateProductQuantityCart(
                simpleSku,
                name
            ).collect(MoveToWishListCollector(this@CartViewModel, simpleSku, productSimple ?: ProductSimple(), sku ?: ""))
        }
    }

    /**
     * Navigation actions only post an event; cart, recommendation and checkout actions start
     * asynchronous work and return at once.
     */
    fun handleAction(action: CartAction) {
        when (action) {
            is CartAction.ShowErrorMessage -> {
                // A null message posts nothing.
                action.errorMessage?.let {
                    events.postValue(
                        CartNavigation.ShowWarning(
                            Resource.errorWithData(it, null, null, null, null)
                        )
                    )
                }
            }

            is CartAction.NavigateToLogin -> {
                val code = action.requestCode
                // Remembered so the 401 branch and resumeCartModel can retry the wishlist move
                // after login.
                pendingProduct = action.cartProduct
                events.postValue(CartNavigation.GoToLogin(code))
            }

            is CartAction.NavigateToHome -> events.postValue(CartNavigation.NoAction)

            is CartAction.NavigateToTarget -> events.postValue(
                CartNavigation.GoToTarget(action.target)
            )

            is CartAction.NavigateToDialer -> {
                events.postValue(CartNavigation.GoToDialer(action.phone))
            }

            is CartAction.NavigateToPDV -> {
                events.postValue(CartNavigation.GoToPDV(action.product))
            }

            is CartAction.GetCart -> {
                // Passes the current state when it is a SuccessState, otherwise null.
                handleGetCart(action.trackingIsOnResume, mediatorState.value as? CartState.SuccessState)
            }

            is CartAction.AddPromoCode -> handleAction(CartAction.GetCart(false))

            is CartAction.AddQuantityProduct -> {
                handleActionAddQuantityToCart(action.simpleSku)
            }

            is CartAction.AddToWishlist -> {
                // The request code picks the branch in handleCartErrorCode; only 401 and 402 do
                // anything, and any other code is ignored.
                handleCartErrorCode(action.requestCode, action.cartProduct)
            }

            is CartAction.AddProductToCart -> {
                handleActionAddToCart(action.simpleSku)
            }

            is CartAction.AddMultipleProductsToCart -> {
                handleActionAddMultipleProductsToCart(action.values)
            }

            is CartAction.RemoveQuantityProduct -> {
                handleActionRemoveQuantityToCart(action.simpleSku)
            }

            is CartAction.RemoveProductFromCart -> {
                val simpleSku = action.simpleSku
                val productSimple = findCartSimpleBySku(simpleSku)
                handleActionRemoveFromCart(simpleSku, productSimple)
            }

            is CartAction.Checkout -> {
                (mediatorState.value as? CartState.SuccessState)?.widgetSections?.let {
                    // Runs only when the current state is a SuccessState with sections. Example:
                    // products skus [A, null] and products_oos skus [B] give [A, "", B].
                    val productSkuList =
                        it.find { widget -> widget.type == "products" }?.products?.map { item -> item.sku ?: "" }
                            ?: emptyList()

                    val validItemsSkuList = it.find { widget -> widget.type == "products_oos" }
                        ?.products?.map { item -> item.sku ?: "" } ?: emptyList()
                    // Order is products section skus first, then products_oos skus; duplicates are
                    // kept.
                    val productsValidItemsSku = ArrayList(productSkuList + validItemsSkuList)
                    handleGetRecentlyViewed(productsValidItemsSku)
                }
            }

            is CartAction.NavigateToProductList -> events.postValue(CartNavigation.Close)
            is CartAction.NavigateToVariationBottomSheet -> {
                events.postValue(CartNavigation.GoToVariationBottomSheet(action.params))
            }

            is CartAction.FetchRecommendationsViewTogether -> {
                handleRecommendationsViewTogether(action.sku)
            }

            is CartAction.FetchRecommendationsForUser -> {
                handleRecommendationsForUser()
            }

            is CartAction.FetchRecommendationsBoughtTogether -> {
                handleRecommendationsBoughtTogether(action.sku)
            }

            is CartAction.GetMultiStepCart -> handleCartErrorCode(action.requestCode, null)

            // onLoggedOut only launches its coroutine, so LogoutManager.logout() runs without
            // waiting for logoutUseCase.logout() or cleanCustomer.
            CartAction.RefreshCart -> {
                onLoggedOut()
                LogoutManager.logout()
            }
        }
    }

    /**
     * Returns null without a SuccessState, without a "products" section or when no product's first
     * simple has this sku.
     */
    private fun findCartSimpleBySku(sku: String?): ProductSimple? {
        (mediatorState.value as? CartState.SuccessState)?.widgetSections?.let {
            val matchedProduct = it.find { section -> section.type == "products" }?.products?.find { p ->
                p.simples?.firstOrNull()?.sku == sku
            }

            if (matchedProduct != null) {
                // The product's own cart wins; the first simple's cart is the fallback.
                val cartQuantity = matchedProduct.cart ?: matchedProduct.simples?.get(0)?.cart
                // This sets quantity on the object held by the current state, so the displayed
                // state's quantity becomes 0 too, and the returned simple shares that object.
                cartQuantity?.quantity = 0
                return ProductSimple().apply {
                    this.sku = sku
                    this.cart = cartQuantity
                }
            }
        }
        return null
    }

    /**
     * Maps a cart widget product to a tracking ProductBase: a null sku becomes "", null prices
     * become 0.0, and converted prices are set only when present.
     */
    private fun WidgetProduct.toProduct() = ProductBase().apply {
        sku = this@toProduct.sku ?: ""
        price = this@toProduct.price ?: 0.0
        specialPrice = this@toProduct.specialPrice ?: 0.0
        this@toProduct.priceConverted?.let {
            priceConverted = it.toDouble()
        }
        this@toProduct.specialPriceConverted?.let {
            specialPriceConverted = it.toDouble()
        }
    }

    private fun getPageType(): String {
        // A null dimension list and a missing "page_type" key both yield "".
        return trackingDimensions?.firstOrNull { it.key == "page_type" }?.value ?: ""
    }

    private fun getPageSubType(): String {
        return trackingDimensions?.firstOrNull { it.key == "page_sub_type" }?.value ?: ""
    }

    private fun handleCartErrorCode(requestCode: Int, product: WidgetProduct?) {
        when (requestCode) {
            // Login was required before moving the product to the wishlist
            401 -> {
                // When logged in, a remembered pendingProduct is moved first and the passed
                // product is used only when none is pending; with both null the move runs with a
                // null sku and an empty simple sku and name.
                if (authenticator.isLoggedIn()) {
                    if (pendingProduct != null) {
                        pendingProduct?.let {
                            handleMoveToWishList(
                                it.sku,
                                it.simples?.get(0)?.sku ?: "",
                                it.name ?: ""
                            )
                        }
                    } else {
                        handleMoveToWishList(
                            product?.sku,
                            product?.simples?.get(0)?.sku ?: "",
                            product?.name ?: ""
                        )
                    }
                } else {
                    // Not logged in: NavigateToLogin stores product as pendingProduct and posts
                    // GoToLogin.
                    handleAction(
                        CartAction.NavigateToLogin(cartProduct = product)
                    )
                }
            }

            // Login was required before starting the checkout
            402 -> {
                if (authenticator.isLoggedIn()) {
                    val products = getProductsSection()
                    products?.products?.let {
                        // The value falls back to 0.0 when cartResponse has no converted total;
                        // beginCheckout is skipped when there is no products list.
                        appTracker.beginCheckout(
                            it, cartResponse?.widgetValues?.totalConverted ?: 0.0
                        )
                    }
                    appTracker.trackCheckoutStart()
                    // The cart's checkout bar picks the checkout; without one it starts at the "summary" step.
                    val response = (mediatorState.value as? CartState.SuccessState)?.getCheckOutNavigation()
                        ?: CheckoutStepStart().apply {
                            checkoutRedirectModuleModel =
                                CheckoutData("summary", false)
                        }
                    publicEvents.postValue(CartNavigation.GoToCheckout(response))
                } else {
                    // Logged-out path tracks the login step with a 0.0 value and posts GoToLogin
                    // carrying 402.
                    appTracker.checkoutStepView(
                        appTracker.stepLogin,
                        getProductsSection(), 0.0
                    )
                    events.postValue(CartNavigation.GoToLogin(requestCode))
                }
            }
        }
    }

    internal fun getProductsSection(): WidgetSection? {
        // Reads cartResponse, so it can differ from the section shown in mediatorState.
        return cartResponse?.widgetSections?.find { it.type == "products" }
    }

    private fun handleActionRemoveQuantityToCart(simpleSku: String) {
        viewModelScope.launch(dispatcher) {
            // Resolves to the same-named function taking the view model first, not to this method;
            // the same holds for each launch wrapper below.
            handleActionRemoveQuantityToCart(this@CartViewModel, simpleSku)
        }
    }

    private fun handleActionAddQuantityToCart(simpleSku: String) {
        viewModelScope.launch(dispatcher) {
            handleActionAddQuantityToCart(this@CartViewModel, simpleSku)
        }
    }

    private fun handleActionRemoveFromCart(
        simpleSku: String,
        productSimple: ProductSimple?
    ) {
        viewModelScope.launch(dispatcher) {
            // A missing simple is replaced by a new ProductSimple().
            handleActionRemoveFromCart(this@CartViewModel, simpleSku, productSimple ?: ProductSimple())
        }
    }

    internal fun trackRemoveFromCartEvent(
        simpleSku: String
    ) {
        // Does nothing when no product in cartResponse has this sku as its first simple. Otherwise
        // it sends the removal with page type and subtype, then the mapped ProductBase.
        findProductBySku(simpleSku)?.let { product ->
            appTracker.removeFromCart(
                product.toTrackingProduct(), getPageType(), getPageSubType()
            )
            appTracker.trackProductRemoveFromCart(product.toProduct())
            // Cart totals are tracked only when cartResponse has widget values.
            cartResponse?.widgetValues?.let {
                appTracker.trackRemoveFromCart(it)
            }
        }
    }

    internal fun findProductBySku(sku: String): WidgetProduct? {
        return getProductsSection()?.products?.find { it.simples?.firstOrNull()?.sku == sku }
    }

    private fun handleActionAddMultipleProductsToCart(skus: List<String>) {
        viewModelScope.launch(dispatcher) {
            handleActionAddMultipleProductsToCart(this@CartViewModel, skus)
        }
    }

    private fun handleActionAddToCart(simpleSku: String) {
        viewModelScope.launch(dispatcher) {
            handleActionAddToCart(this@CartViewModel, simpleSku)
        }
    }

    /**
     * GetCartCollector posts each load state. cartJob keeps the running load, so a move to the
     * wishlist can cancel it before reloading.
     */
    private fun handleGetCart(trackingIsOnResume: Boolean, state: CartState.SuccessState?) {
        // Each call replaces cartJob without cancelling the previous load, so only the latest load
        // is held.
        cartJob = viewModelScope.launch(dispatcher) {
            handleGetCart(this@CartViewModel, trackingIsOnResume, state)
        }
    }

    private fun resumeCartModel() {
        try {
            // The block runs only when cartJob is already non-null. The new job launches on
            // viewModelScope's own dispatcher, not the injected one.
            cartJob?.apply {
                cartJob = viewModelScope.launch {
                    // GetCart(true) requests resume tracking. handleAction only launches the load,
                    // so the null check below sees cartResponse as it was before this load
                    // completes.
                    handleAction(CartAction.GetCart(true))
                    if (cartResponse == null) {
                        if (pendingProduct != null) {
                            pendingProduct?.let {
                                handleMoveToWishList(
                                    it.sku,
                                    it.simples?.get(0)?.sku ?: "",
                                    it.name ?: ""
                                )
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception is printed to standard output and otherwise dropped.
            println(ex.localizedMessage)
        }
    }

    private fun handleRecommendationsForUser() {
        viewModelScope.launch(dispatcher) {
            // The login check runs inside the coroutine; logged-out users get no user
            // recommendations.
            if (authenticator.isLoggedIn())
                handleRecommendationsForUser(this@CartViewModel)
        }
    }

    private fun handleRecommendationsViewTogether(sku: String?) {
        viewModelScope.launch(dispatcher) {
            handleRecommendationsViewTogether(this@CartViewModel, sku)
        }
    }

    private fun handleRecommendationsBoughtTogether(sku: String?) {
        viewModelScope.launch(dispatcher) {
            handleRecommendationsBoughtTogether(this@CartViewModel, sku)
        }
    }

    private fun handleGetRecentlyViewed(productsValidItemsSku: ArrayList<String>) {
        viewModelScope.launch(dispatcher) {
            handleGetRecentlyViewed(this@CartViewModel, productsValidItemsSku)
        }
    }

    private fun onLoggedOut() {
        viewModelScope.launch(dispatcher) {
            // Logout runs first, then the tracker's customer data is cleared.
            logoutUseCase.logout()
            tracker.cleanCustomer()
        }
    }

    internal fun trackAddToCartEvent(cartChanged: CartProductChanged?, widgetValues: WidgetValues?) {
        // A null change tracks nothing. Passed widgetValues win over cartResponse's; with neither,
        // only addToCart fires.
        cartChanged?.let {
            appTracker.addToCart(it, getPageType(), getPageSubType())
            (widgetValues ?: cartResponse?.widgetValues)?.let { wV ->
                appTracker.trackAddToCart(wV, it.toProductComplete(), cartChanged.simple?.sku ?: "")
            }
        }
    }

    // Stores the cart quantity of the given simple in the product cache
    internal fun syncCartQuantities(
        skuToUpdate: String?,
        sections: List<WidgetSection>?
    ) {
        // Other section types and empty product lists are skipped. Example: two "products"
        // sections give two upserts for the same sku. A section without a matching product still
        // upserts the sku with a null cart.
        sections?.forEach { section ->
            if (section.type == "products" && section.products.isNullOrEmpty().not()) {
                val product = section.products?.find { it.simples?.get(0)?.sku == skuToUpdate }
                ProductSimple().apply {
                    sku = skuToUpdate
                    setCart(
                        if (product?.cart != null) {
                            // The product's cart wins; the first simple's cart is used only when
                            // it is null.
                            product.cart
                        } else {
                            product?.simples?.get(0)?.cart
                        }
                    )
                }.let {
                    ProductSimpleCache.upsertProduct(it)
                }
            }
        }
    }
}
