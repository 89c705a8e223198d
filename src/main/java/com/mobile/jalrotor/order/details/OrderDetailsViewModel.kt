/*
 * Runs an order-details screen by turning user events into order fetches and one-shot effects such
 * as navigation, popups and add-to-cart messages. Each event passed to onEvent goes into
 * userInteractions, and a source registered on navigationEvents routes it by type. Fetch results
 * are posted into orderDetailsResource. viewState observes it and maps loading, success and error
 * to screen states. A successful load then calls resetToIdle, which sends screen tracking built
 * from the loaded trackingInfo. viewState is a MediatorLiveData, so its mapping runs only while
 * state has an active observer.
 */
package com.mobile.jalrotor.order.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.orders.repository.OrdersRepository2
import app.tracking.ProductMapper
import com.mobile.authenticator.Authenticator
import com.mobile.jalrotor.order.details.OrderDetailsContract.Idle
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsViewModel2
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.jdomain.model.orders.OrderDetailsPresentationResponse
import com.mobile.jdomain.repository.usersession.UserSessionRepository
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.tracking.mappers.mapTrackingModel
import hexcodec.GaltetiaAccountNonceUseCase as AccountNonceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.usecases.IncreaseQuantityCartUseCase
import tracking.TrackingHelper

/**
 * fetchOrderDetailsUseCase has the same declared type as increaseQuantityCartUseCase. It is used
 * only to reach its repository, which requestOrderDetails casts to OrdersRepository2.
 */
class OrderDetailsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    private val fetchOrderDetailsUseCase: IncreaseQuantityCartUseCase,
    private val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    private val galtetiaAccountNonceUseCase: AccountNonceUseCase,
    private val appTracker: AppTracker,
    private val iTracker: TrackingHelper,
) : ViewModel(), OrderDetailsViewModel2 {

    /**
     * Receives every event from onEvent. The routing itself lives in the source registered on
     * navigationEvents in init.
     */
    private val userInteractions = SingleEventLiveData<OrderDetailsEvent>()
    /**
     * Holds the latest fetch result. Besides the state mapping, Refresh reads it for the map link,
     * add-to-cart reads it for trackingInfo, and resetToIdle reads it for screen tracking.
     */
    private val orderDetailsResource = MutableLiveData<Resource<OrderDetailsPresentationResponse>>()
    private val orderDetailsMediator =
        MediatorLiveData<Resource<OrderDetailsPresentationResponse>>()
    private val viewState = MediatorLiveData<OrderDetailsState.ScreenState>()
    private val navigationEvents = SingleEventLiveData<OrderDetailsState.OrderDetailsEffect>()

    /**
     * Set only by requestOrderDetails after the login check passes, so it stays 0 until a
     * logged-in fetch is requested.
     */
    private var orderId: Long = 0L

    override val state: MediatorLiveData<OrderDetailsState.ScreenState>
        get() = viewState

    override val effects: SingleEventLiveData<OrderDetailsState.OrderDetailsEffect>
        get() = navigationEvents

    init {
        // Loading, success and error are each tested in their own if rather than an else chain.
        viewState.addSource(orderDetailsResource) {
            if (it.isLoading) {
                viewState.value = OrderDetailsState.ScreenState.Processing
            }
            if (it.isSuccess) {
                val presentationOrderDetails = it.data
                // A success with null data leaves viewState as it was, so an earlier Processing
                // state stays on screen.
                presentationOrderDetails?.let {
                    viewState.value = OrderDetailsState.ScreenState.SuccessScreen(it)
                    val action = Idle.IdleState
                    // The observer fires after orderDetailsResource has changed, so resetToIdle
                    // reads trackingInfo from this just-loaded result.
                    this.resetToIdle(action)
                }
            }

            if (it.isError) {
                orderDetailsMediator.value = it
                val errorCode = it.code
                // Example: code 231 gives Loading. A logged-in user with message "NOT_FOUND" gets
                // WrongAccountScreen with their first name. A null code with any other message
                // gives ErrorScreen(1).
                viewState.value = when {
                    // Code 231 (customer not logged in) maps to the same Loading state as the
                    // logged-out path, not to an error screen.
                    errorCode == CUSTOMER_NOT_LOGGED_IN -> OrderDetailsState.ScreenState.Loading
                    // The not-found match applies only when logged in, so a logged-out user with
                    // that message falls through to ErrorScreen.
                    authenticator.isLoggedIn() && (it.message.equals("NOT_FOUND") || it.message.equals(
                        "customer_order_detail-not-found"
                    )) -> {
                        OrderDetailsState.ScreenState.WrongAccountScreen(authenticator.getFirstName())
                    }
                    else -> {
                        OrderDetailsState.ScreenState.ErrorScreen(errorCode ?: 1)
                    }
                }
            }
        }

        navigationEvents.addSource(userInteractions) {
            when (it) {
                is OrderDetailsEvent.InitPage -> {
                    requestOrderDetails(it.orderNumber)
                }
                is OrderDetailsEvent.InitPageAfterLogin -> {
                    // Passing reload as true forces a new fetch even when a successful result is
                    // already held.
                    requestOrderDetails(it.orderNumber, true)
                }
                is OrderDetailsEvent.NavigateToOrderReturn -> {
                    val returnAction = it.orderReturnAction
                    val sku = it.sku

                    // A null return action posts no effect and changes no state.
                    returnAction?.let { returnAction ->
                        if (returnAction.nonce) {
                            // In the nonce path, the URL comes from the nonce request before
                            // navigating. This runs on the injected dispatcher, which is why
                            // postValue is used.
                            viewModelScope.launch(dispatcher) {
                                // A null web address ends the coroutine with no effect and no
                                // state change.
                                val webAddressUrl = returnAction.webAddressUrl ?: return@launch
                                galtetiaAccountNonceUseCase.userSessionRepository.getNonce(webAddressUrl).collect {
                                    if (it.isLoading) {
                                        // show loading
                                        viewState.postValue(OrderDetailsState.ScreenState.EmptyScreen)
                                    }

                                    if (it.isSuccess) {
                                        // The deeplink is null when the success has no data, and
                                        // it is still posted.
                                        val deeplink = it.data?.url
                                        navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.GoToOrderReturn(deeplink))

                                        // Tracking happens only after a successful nonce response,
                                        // and only for a non-null sku.
                                        sku?.let { appTracker.askForReturn(it) }
                                    }

                                    if (it.isError) {
                                        // A null code becomes -1 here, while the order-details
                                        // mapping uses 1.
                                        val errorCode = it.code ?: -1
                                        viewState.postValue(OrderDetailsState.ScreenState.ErrorScreen(errorCode))
                                    }
                                }
                            }
                        } else {
                            // Without a nonce, the web address itself is used as the deeplink,
                            // even when it is null.
                            val deeplink = returnAction.webAddressUrl

                            navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.GoToOrderReturn(deeplink))
                            sku?.let { appTracker.askForReturn(it) }
                        }
                    }
                }
                is OrderDetailsEvent.NavigateToOrderStatus -> {
                    navigationEvents.postValue(
                            OrderDetailsState.OrderDetailsEffect.GoToOrderStatus(
                                    it.itemNumber
                            )
                    )
                }
                is OrderDetailsEvent.NavigateBack -> {
                    navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.Dismiss)
                }
                is OrderDetailsEvent.NavigateToOrderCancellation -> {
                    // The click is tracked first, with a sku that may be null. A "cancelBlocked"
                    // action posts a popup with its text and reason, each empty if null.
                    // Separately, any "cancel" action posts GoToOrderCancellation. An item with
                    // both action types posts both effects in that order.
                    it.orderItemModel.let { orderItemModel ->
                        appTracker.trackCancelButtonClick(orderItemModel.productItem?.sku)
                        orderItemModel.actions?.find { cancelAction ->
                                    cancelAction.type == "cancelBlocked"
                                }
                                ?.let { blockedAction ->
                                    val blockedTitle = blockedAction.text ?: ""
                                    val blockedMsg = blockedAction.reason ?: ""
                                    navigationEvents.postValue(
                                            OrderDetailsState.OrderDetailsEffect.OpenOrderCancellationPopup(
                                                    blockedTitle,
                                                    blockedMsg
                                            )
                                    )
                                }

                        if (orderItemModel.actions?.any { action ->
                                    action.type == "cancel"
                                } == true) {
                            navigationEvents.postValue(
                                    OrderDetailsState.OrderDetailsEffect.GoToOrderCancellation(
                                            orderItemModel.salesItem
                                    )
                            )
                        }
                    }
                }
                is OrderDetailsEvent.NavigateToPDV -> {
                    navigationEvents.postValue(
                            OrderDetailsState.OrderDetailsEffect.GoToPDV(
                                    it.sku
                            )
                    )
                }
                is OrderDetailsEvent.Refresh -> {
                    // Refresh posts GoToMap with the link target from the loaded delivery's
                    // ralreTix. It is null when nothing is loaded.
                    val mapLocation =
                        orderDetailsResource.value?.data?.orderDelivery?.ralreTix?.linkTarget
                    navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.GoToMap(mapLocation))
                }
                is OrderDetailsEvent.IncreaseQuantityCart -> {
                    val product = it.product
                    val simpleSku = it.simpleSku

                    // Every emitted resource is handled, including loading and error ones.
                    viewModelScope.launch (dispatcher) {
                        increaseQuantityCartUseCase.increaseQuantity(simpleSku).collect {
                            if (it.isError) {
                            }

                            if (it.isSuccess) {
                                // The cart count is cached only when widgetValues is present. A
                                // null count is saved as 0.
                                if (it.data?.widgetValues != null) {
                                    ShoppingCartCache.getInstance().save(it.data?.widgetValues?.count ?: 0)
                                }
                                val productChanged = it.data?.productChanged
                                if (productChanged != null) {
                                    // Positions 1 and 2 of the loaded order's trackingInfo go to
                                    // addToCart. Both come from whatever order result is held at
                                    // that moment.
                                    val trackingInfo = orderDetailsResource.value?.data?.trackingInfo
                                    appTracker.addToCart(
                                            productChanged,
                                            TrackingIndexes.getTrackingModelValue(trackingInfo, 1),
                                            TrackingIndexes.getTrackingModelValue(trackingInfo, 2)
                                    )
                                    if (product != null) {
                                        // This overwrites the categories on the event's own
                                        // product object before it is tracked.
                                        product.categories = productChanged.categories
                                        appTracker.trackProductAddedToCart(product!!)
                                        if (it.data?.widgetValues != null) {
                                            val mappedProduct = ProductMapper.fromCartProductChanged(productChanged)
                                            val sku = productChanged.simple?.sku ?: ""
                                            appTracker.trackAddToCart(it.data?.widgetValues!!, mappedProduct, sku)
                                        }
                                    }
                                }
                            }
                            // The message is posted for every emission, not only successes, so the
                            // screen receives loading and error resources too.
                            val crossSell = it.data?.crossSell
                            navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.AddToCartMessage(it as Resource<CartActionResponse>, crossSell))
                        }
                    }
                }
                is OrderDetailsEvent.NavigateToReturnPolicyPage -> {
                    val path = it.url
                    // A null or empty url opens the in-app return policies. Anything else is
                    // treated as a path and appended to the base URL.
                    if (path.isNullOrEmpty()) {
                        navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.GoToReturnPolicies)
                    } else {
                        // This launch passes no dispatcher, so it runs on the viewModelScope
                        // default, which is the main dispatcher.
                        viewModelScope.launch {
                            // the policy path is appended to the configured base URL
                            val url = "${AigRestContract.INSTANCE.getBaseUrl()}$path"
                            navigationEvents.postValue(OrderDetailsState.OrderDetailsEffect.OpenReturnPolicyPage(url))
                        }
                    }
                }
            }
        }
    }

    override fun onEvent(userInteraction: OrderDetailsEvent) {
        // This uses value rather than postValue, so onEvent must be called on the main thread.
        userInteractions.value = userInteraction
    }

    fun requestOrderDetails(orderNumber: Long, reload: Boolean = false) {
        if (authenticator.isLoggedIn().not()) {
            // When logged out, the state becomes Loading, nothing is fetched and orderId keeps its
            // old value.
            viewState.value = OrderDetailsState.ScreenState.Loading; return
        }
        orderId = orderNumber
        // A fetch starts when nothing is held, when the held result is not a success, or when
        // reload is set. Example: after an error, a repeated InitPage fetches again. After a
        // success, InitPage does nothing.
        if (orderDetailsResource.value == null || !orderDetailsResource.value?.isSuccess!! || reload) {
            viewModelScope.launch(dispatcher) {
                (fetchOrderDetailsUseCase.repository as OrdersRepository2).fetchOrderDetails(orderId).collect {
                    // postValue is needed because collection runs on the injected dispatcher. Each
                    // emission, loading included, reaches the state mapping.
                    orderDetailsResource.postValue(it)
                }
            }
        }
    }

    private companion object {
        /**
         * The error code that the state mapping sends to Loading instead of an error screen.
         */
        const val CUSTOMER_NOT_LOGGED_IN = 231
    }

    /**
     * Without a loaded trackingInfo nothing is sent. Otherwise the screen is reported through
     * appTracker, and the mapped model through iTracker.
     */
    override fun resetToIdle(action: Idle.IdleState) {
        when (action) {
            is Idle.IdleState -> {
                orderDetailsResource.value?.data?.trackingInfo?.let {
                    appTracker.trackCurrentScreen(it)
                    iTracker.trackEvent(it.mapTrackingModel())
                }
            }
        }
    }
}
