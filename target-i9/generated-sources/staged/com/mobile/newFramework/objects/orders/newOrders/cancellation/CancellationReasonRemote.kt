package com.mobile.newFramework.objects.orders.newOrders.cancellation

import com.google.gson.annotations.SerializedName

/**
 * Each reason pairs a label string with an integer under the JSON keys "label" and "value".
 */
data class CancellationReasonRemote(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: Int
)
