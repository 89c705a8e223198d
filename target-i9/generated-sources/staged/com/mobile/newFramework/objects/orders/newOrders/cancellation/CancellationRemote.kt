package com.mobile.newFramework.objects.orders.newOrders.cancellation

import com.google.gson.annotations.SerializedName

/**
 * This maps "info_message", "max_quantity" and "reasons"; maxQuantity is an Int taken as sent.
 */
data class CancellationRemote(
    @SerializedName("info_message")
    val infoMessage: String,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    @SerializedName("reasons")
    val reasons: List<CancellationReasonRemote>
)
