/*
 * Pairs the delivery details and the shipping fees of a product, parsed by Gson from the
 * "delivery" and "shipping_fees" keys; either part may be null.
 */
package com.mobile.newFramework.objects.productsmodule.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.newFramework.objects.product.pojo.ProductShipping

data class Delivery(
    @Expose @SerializedName("delivery") val deliveryInfo: DeliveryInfo?,
    @Expose @SerializedName("shipping_fees") val productShipping: ProductShipping?)
{
    /**
     * Equal when both are the same instance or when both parts are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if(other is Delivery){
                return deliveryInfo == other.deliveryInfo && productShipping == other.productShipping
            }
            false
        }
    }
}
