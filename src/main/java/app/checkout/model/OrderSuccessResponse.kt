/*
 * Gives the top-level shape of the order-success payload: ads, the CheckoutItem list, the
 * OrderSuccessModel under order and the page format.
 */
package app.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.AdTargeting
import com.mobile.domain.model.productsmodule.components.PageFormat

/**
 * All four properties default to null, so an empty payload yields an instance with nothing set.
 */
data class OrderSuccessResponse(
        @Expose
        @SerializedName("ads")
        val ads: ArrayList<AdTargeting>? = null,

        @Expose
        @SerializedName("items")
        val items: List<CheckoutItem>? = null,

        @Expose
        @SerializedName("order")
        val order: OrderSuccessModel? = null,

        @Expose
        @SerializedName("page")
        val page: PageFormat? = null
)
