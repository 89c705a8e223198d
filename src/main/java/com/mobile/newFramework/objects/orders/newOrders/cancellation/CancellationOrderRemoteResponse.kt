/*
 * Gson model for a cancellation response, pairing the required cancellation details with optional
 * page formatting data.
 */
package com.mobile.newFramework.objects.orders.newOrders.cancellation

import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

data class CancellationOrderRemoteResponse(
    @SerializedName("cancellation")
    val cancellation: CancellationRemote,
    @SerializedName("page")
    val page: PageFormat?
)
