/*
 * Holds the delivery details and shipping fees from a Gson-parsed response and builds a domain
 * Delivery, converting only the delivery details and passing shipping fees through.
 */
package com.mobile.newFramework.objects.productsmodule.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductShipping

data class DeliveryDTO(

    @Expose
    @SerializedName("delivery")
    val deliveryInfo: DeliveryInfoDTO?,

    @Expose
    @SerializedName("shipping_fees")
    val productShipping: ProductShipping?

) {
    fun toDomainDelivery() = Delivery(deliveryInfo?.toDomainDeliveryInfo(), productShipping)

}
