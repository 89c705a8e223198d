package com.mobile.jdomain.model.orders

import com.mobile.jdomain.model.tracking.TrackingModel

/**
 * The order status screen: the tracking page values, the statuses of the order in order, and the
 * "more details" link (its label and the page it opens), both null when the order has none.
 */
data class OrderStatusPresentationResponse(
    val trackingInfo: List<TrackingModel>? = null,
    val statuses: List<OrderStatusModel>? = null,
    val moreDetailsLabel: String? = null,
    val moreDetailsUrl: String? = null
)
