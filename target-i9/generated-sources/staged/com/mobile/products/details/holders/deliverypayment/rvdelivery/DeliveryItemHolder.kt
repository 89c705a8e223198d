package com.mobile.products.details.holders.deliverypayment.rvdelivery

import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.domain.model.productsmodule.delivery.DeliveryOption

/**
 * viewType picks the row layout: 0 shop badge, 1 default row, 2 product delivery, -1 unknown.
 */
sealed class DeliveryItemHolder(val viewType: Int) {

    var title: String = ""
    var description: String = ""
    var symbolType: DeliverySymbolTypes = DeliverySymbolTypes.DEFAULT
    /**
     * Empty placeholder so deliveryInfo is never null before a builder assigns one.
     */
    var deliveryInfo: DeliveryInfo = DeliveryInfo("", -1, "", -1, emptyList())
    var deliveryOption: DeliveryOption? = null

    class ProductDeliveryHolder : DeliveryItemHolder(2) {
        companion object {
            /**
             * One shared instance; fields assigned on it are seen wherever it is referenced.
             */
            val instance = ProductDeliveryHolder()
        }
    }

    data class DefaultViewHolder(
        var isDefault: Boolean = false
    ) : DeliveryItemHolder(1)

    class ShopBadgeHolder : DeliveryItemHolder(0) {
        companion object {
            val instance = ShopBadgeHolder()
        }
    }

    class UnknownDeliveryHolder : DeliveryItemHolder(-1) {
        companion object {
            val instance = UnknownDeliveryHolder()
        }
    }
}
