/*
 * Screen states held in the view model's state LiveData: loaded checkout items, which may be null,
 * an error carrying the failed resource, or skeleton placeholders while loading.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.jdomain.common.Resource

import app.checkout.model.CheckoutItem
import app.checkout.skeleton.Ordering

sealed class OrderSuccessViewState {
    data class OrderSuccess(
        val items: List<CheckoutItem>?
    ) : OrderSuccessViewState()

    data class ErrorOrderSuccess(
        val res: Resource<*>
    ) : OrderSuccessViewState()

    data class Loading(
        val listOfSkeletons: List<Ordering>
    ) : OrderSuccessViewState()
}
