/*
 * Turns each emission of the order-success resource into side effects on the view model's tracker,
 * action adapter, cart, state and events. FetchOrderSuccess makes one collector per fetch, so a
 * loading emission followed by success posts the placeholders first and then the result. Other
 * statuses are ignored.
 */
package com.mobile.jcheckout.ordersuccess

import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.checkout.skeleton.Ordering
import app.checkout.model.OrderSuccessResponse as OrderSuccessData

/**
 * Collects the order-success resource of [OrderSuccessViewModel.fetchOrderSuccess].
 *
 * On success the purchase is tracked, the cart is cleaned and the items are posted; while loading
 * the placeholder sections are posted; on error both an error event and an error state are posted.
 */
internal class FetchOrderSuccessCollector(
    private val viewModel: OrderSuccessViewModel
) : FlowCollector<Resource<OrderSuccessData>> {

    override suspend fun emit(value: Resource<OrderSuccessData>) {
        val resource = value
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The response may be null; safe calls let tracking run with null values instead
                // of throwing.
                val response = resource.data
                val order = response?.order
                val banner = response?.page?.sponsorProductsContent
                // One ArrayList copy of the products is passed to both the sale and the
                // confirmation tracking calls.
                val products = order?.products?.let { ArrayList(it) }

                with(viewModel.tracker) {
                    // With a null order, the revenue is null and the order number becomes the text
                    // "null", as toString on a null value returns it.
                    trackNewCheckoutSaleEvent(
                        order?.revenueConverted?.toDouble(),
                        order?.orderNumber.toString(),
                        products
                    )

                    trackNewCheckoutTransactionConfirmation(
                        order?.revenueConverted?.toDouble(),
                        order?.orderNumber.toString(),
                        products
                    )

                    // Runs only when ordersCount is exactly 1 and revenue is present; a null order
                    // fails the comparison.
                    if (order?.ordersCount == 1) {
                        order.revenueConverted?.let { trackNewCheckoutFirstPurchase(it.toDouble()) }
                    }

                    trackAirshipPurchase(order)
                    purchase(order)
                }
                with(viewModel) {
                    // The conversion URL runs in its own coroutine, so cart cleaning and the state
                    // post do not wait for it.
                    viewModelScope.launch {
                        banner?.conversionTrackingUrl?.let { actionAdapter.execute(it) }
                    }

                    order?.let { tracker.successPurchaseNewCheckout(it) }

                    cart.clean()

                    // Posted last; items are null when the response is.
                    state.postValue(OrderSuccessViewState.OrderSuccess(items = response?.items))
                }
            }

            Resource.Status.LOADING -> {
                // Five placeholders in order: one info, three delivery, one button.
                viewModel.state.postValue(
                    OrderSuccessViewState.Loading(
                        listOf(
                            Ordering.OrderSuccessInfo,
                            Ordering.OrderSuccessDelivery,
                            Ordering.OrderSuccessDelivery,
                            Ordering.OrderSuccessDelivery,
                            Ordering.OrderSuccessButton
                        )
                    )
                )
            }

            Resource.Status.ERROR -> {
                with(viewModel) {
                    // Event and state each carry a copy (Resource.copy) of the same resource.
                    events.postValue(AdsDataSource.EventError(Resource.copy(resource)))
                    state.postValue(OrderSuccessViewState.ErrorOrderSuccess(res = Resource.copy(resource)))
                }
            }

            else -> Unit
        }
    }
}
