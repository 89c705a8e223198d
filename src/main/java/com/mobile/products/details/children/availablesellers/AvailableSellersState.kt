/*
 * Screen states posted to sellersLiveData by ResourceFlowCollector: idle, loading, a first page
 * with a seller total, a later page, or an error.
 */
package com.mobile.products.details.children.availablesellers

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.OfferList
import com.mobile.newFramework.objects.product.OfferListObject

sealed class AvailableSellersState {
    /**
     * State to idle
     */
    object IdleState : AvailableSellersState()
    /**
     * State to indicate loading
     */
    object LoadingState : AvailableSellersState()

    /**
     * Used for page 1; the total comes from the offer list itself, so both values are null when
     * the list is missing.
     */
    data class AvailableSellersPopulatedState(val availableSellers: OfferList?, val totalSellers: Int?) : AvailableSellersState()
    data class AvailableSellersUpdateState(val availableSellers: OfferList?) : AvailableSellersState()
    data class ErrorState(val resource: Resource<OfferListObject>) : AvailableSellersState()
}
