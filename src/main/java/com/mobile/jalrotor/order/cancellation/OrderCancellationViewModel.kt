/*
 * Drives an order cancellation screen: the view pushes OrderCancellationAction values through
 * dispatch, and an observer on that stream loads the cancellation form, records the chosen
 * quantity and reason, and submits the cancellation. Form and cancel requests run as flows on the
 * injected dispatcher, with each emission posted into orderFormResult or cancelResult. Those two
 * results are folded into the single ScreenState exposed as result, while one-off outcomes such as
 * missing-field prompts and dismissal go out through events. The order number, quantity and reason
 * are kept between actions, so InitPageAction and both Select actions must come before
 * SubmitCancellation for a complete cancel request.
 */
package com.mobile.jalrotor.order.cancellation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.orders.repository.OrdersRepository2
import app.recent.tracking.CheckoutRepositoryHolder
import app.recent.tracking.VelraZoHolder
import cancellation.CancellationOrderPresentationResponse
import cancellation2.CancellationViewModel
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class OrderCancellationViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    private val cancelOrderUseCase: VelraZoHolder,
    private val fetchCancellationOrderFormUseCase: CheckoutRepositoryHolder,
    private val appTracker: AppTracker
) : ViewModel(), CancellationViewModel {

    /**
     * Fed by dispatch and read only by the observer that init attaches to events.
     */
    private val actions: SingleEventLiveData<OrderCancellationAction> =
        SingleEventLiveData()

    private val cancelResult: MutableLiveData<Resource<CancellationOrderPresentationResponse>> =
        MutableLiveData()

    private val orderFormResult: MutableLiveData<Resource<CancellationOrderPresentationResponse>> =
        MutableLiveData()

    /**
     * Set by InitPageAction; it stays 0 until a non-null order number arrives and is sent
     * unchanged by SubmitCancellation.
     */
    private var orderNumber: Long = 0L
    /**
     * Both stay null until chosen; SubmitCancellation reports each null one as a required field.
     */
    private var quantity: Int? = null
    private var reasonId: Int? = null

    private val screenState: MediatorLiveData<ScreenState> = MediatorLiveData()

    override val events: SingleEventLiveData<CancellationEvent> =
        SingleEventLiveData()

    override val result: MediatorLiveData<ScreenState> get() = screenState

    override fun dispatch(action: OrderCancellationAction) {
        // Uses setValue, so dispatch has to be called on the main thread.
        actions.value = action
    }

    init {
        // Maps each form-load emission to a screen state through separate checks; an error with a
        // null code shows ErrorScreen(1).
        screenState.addSource(orderFormResult) {
            orderFormResult.value?.data?.trackingInfo?.let { appTracker.trackCurrentScreen(it) }

            if (it.isLoading) {
                screenState.value = ScreenState.Loading
            }

            // A success that carries null data leaves the previous state in place.
            if (it.isSuccess) {
                it.data?.let { data ->
                    screenState.value = ScreenState.FormScreen(
                        response = data,
                        isLoading = false
                    )
                }
            }

            if (it.isError) {
                // Error code 231 hides the cancellation screen
                screenState.value = when (it.code) {
                    231 -> ScreenState.Hidden
                    else -> ScreenState.ErrorScreen(it.code ?: 1)
                }
            }
        }

        events.addSource(actions) { action ->
            when (action) {
                is OrderCancellationAction.InitPageAction -> {
                    val pOrderNumber = action.orderNumber
                    val forceRequest = action.forceRequest
                    when {
                        // Logged-out users get a hidden screen unless the request is forced; a
                        // logged-in user with a null order number changes nothing.
                        !authenticator.isLoggedIn() && !forceRequest -> screenState.postValue(
                            ScreenState.Hidden
                        )
                        pOrderNumber != null -> {
                            orderNumber = pOrderNumber
                            // Collected off the main thread, so each emission is posted rather
                            // than set.
                            viewModelScope.launch(dispatcher) {
                                (fetchCancellationOrderFormUseCase.repository as OrdersRepository2)
                                    .fetchCancellationOrderForm(pOrderNumber)
                                    .collect { orderFormResult.postValue(it) }
                            }
                        }
                    }
                }
                is OrderCancellationAction.SubmitCancellation -> {
                    // Copied to locals so the null checks smart-cast; for example, quantity 2 with
                    // no reason posts ShowRequiredField(false, true).
                    val pQuantity = quantity
                    val pReason = reasonId
                    if (pQuantity == null || pReason == null) {
                        events.postValue(
                            CancellationEvent.ShowRequiredField(
                                pQuantity == null,
                                pReason == null
                            )
                        )
                    } else {
                        viewModelScope.launch(dispatcher) {
                            (cancelOrderUseCase.repository as OrdersRepository2)
                                .cancelOrder(pQuantity, orderNumber, pReason.toString())
                                .collect { cancelResult.postValue(it) }
                        }
                    }
                }
                is OrderCancellationAction.SelectQuantity -> quantity = action.quantity
                is OrderCancellationAction.SelectReason -> reasonId =
                    orderFormResult.value?.data?.cancellation?.reasons?.let {
                        // The position indexes the loaded reasons list; with no form data or
                        // reasons, reasonId becomes 0, which is non-null and passes the submit
                        // check.
                        it[action.position].value
                    } ?: 0
                is OrderCancellationAction.Dismiss -> events.postValue(CancellationEvent.Continue)
            }
        }

        // Although attached to events, this observer only writes screenState; while a cancel is
        // loading it keeps the last form data with isLoading set to true.
        events.addSource(cancelResult) {
            cancelResult.value?.data?.trackingInfo?.let { appTracker.trackCurrentScreen(it) }
            val result = when {
                it.isLoading -> ScreenState.FormScreen(
                    response = orderFormResult.value?.data,
                    isLoading = true
                )
                it.isSuccess -> ScreenState.Success
                // Code 231 hides the screen as in the form load; any other error becomes
                // GenericError and drops its code.
                it.isError -> if (it.code == 231) ScreenState.Hidden else ScreenState.GenericError
                else -> ScreenState.FormScreen(
                    response = orderFormResult.value?.data,
                    isLoading = false
                )
            }
            screenState.value = result
        }
    }
}
