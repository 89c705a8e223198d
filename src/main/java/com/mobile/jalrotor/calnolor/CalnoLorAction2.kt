/*
 * Closed set of one-off outcomes a seller screen can receive: a no-op, a wrapped follow result to
 * show as a message, or a navigation request carrying the product, target string or seller it
 * needs.
 */
package com.mobile.jalrotor.calnolor

import com.mobile.domain.model.seller.Seller
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.products.details.ProductPreview
import follow.model.SellerFollowResponse

sealed class CalnoLorAction2 {

    object EmptyAction : CalnoLorAction2()

    data class VelraZoMessage(val resource: Resource<SellerFollowResponse>) : CalnoLorAction2()

    data class GoToPDV(val product: ProductPreview) : CalnoLorAction2()

    data class GoToSellerPage(val target: String) : CalnoLorAction2()

    /**
     * Both the tracking list and its entries may be null.
     */
    data class GoToSellerProfile(
            val seller: Seller,
            val trackingObject: List<TrackingPageDimensions?>?
    ) : CalnoLorAction2()
}
