package com.mobile.jcheckout.ordersuccess

/**
 * Fetches the order-success data for the given [OpenOrdersContract.FetchOrder] request and updates
 * the view model's state and events through [FetchOrderSuccessCollector].
 */
internal suspend fun OrderSuccessViewModel.fetchOrderSuccess(action: OpenOrdersContract.FetchOrder) {
    // Suspends until the flow completes; one collector handles every emission.
    orderSuccessUseCase.loadOrderSuccess(action.orderNumber).collect(FetchOrderSuccessCollector(this))
}
