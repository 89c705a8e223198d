/*
 * Lasting screen state held in shippingEvents: a failure with its Resource, a loading skeleton
 * order, or the list of sections shown.
 */
package com.mobile.jcheckout.shipping

import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel
import com.mobile.jdomain.common.Resource

sealed class ShippingSectionsState {
    data class ErrorShippingSections(val res: Resource<*>) : ShippingSectionsState()
    data class Loading(val listOfSkeletons: List<Ordering>) : ShippingSectionsState()
    data class ShippingSections(val shippingSectionsUiModel: List<CheckoutSectionUiModel>) : ShippingSectionsState()
}
