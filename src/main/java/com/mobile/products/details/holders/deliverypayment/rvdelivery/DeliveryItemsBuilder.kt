/*
 * Builds the ordered rows of a product's delivery section from a ProductComplete and optional
 * DeliveryInfo. Rows are appended in display order: shop badge, then delivery details, then return
 * policy, then warranty. Each row is a DeliveryItemHolder subtype whose fields are set here after
 * construction.
 */
package com.mobile.products.details.holders.deliverypayment.rvdelivery

import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemHolder.DefaultViewHolder
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemHolder.ProductDeliveryHolder
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemHolder.ShopBadgeHolder

object DeliveryItemsBuilder {

    /**
     * Builds and returns a list of `DeliveryItemHolder` objects
     */
    fun buildDeliveryItems(
        complete: ProductComplete,
        deliveryInfo: DeliveryInfo? = null,
        hasDelivery: Boolean = false,
        hasPickup: Boolean = false
    ): ArrayList<DeliveryItemHolder> {
        // The order of the add calls below is the order the rows appear in.
        val deliveryItems = ArrayList<DeliveryItemHolder>()

        // The badge row comes first and reuses the shared ShopBadgeHolder instance.
        if (complete.isShopGlobal || complete.isShopFirst) {
            deliveryItems.add(ShopBadgeHolder.instance)
        }


        // With no passed info, the product's own delivery data is used. A plain default row is
        // added only when both hasDelivery and hasPickup are false. For example, null info with
        // both flags false gives a productDelivery row (if the product has one), then a
        // DefaultViewHolder with empty description and DEFAULT symbol.
        if(deliveryInfo==null) {
            complete.productDelivery?.also {
                val productDeliveryHolder = ProductDeliveryHolder()
                productDeliveryHolder.deliveryInfo = it
                deliveryItems.add(productDeliveryHolder)
            }
            if (!hasDelivery && !hasPickup) {
                deliveryItems.add(DefaultViewHolder())
            }
        }

        // Passed info gives one ProductDeliveryHolder, then one DefaultViewHolder per option. A
        // null options list adds no option rows.
        deliveryInfo?.also { delInfo ->
            val deliveryHolder = ProductDeliveryHolder()
            deliveryHolder.deliveryInfo = delInfo
            deliveryItems.add(deliveryHolder)
            val options = delInfo?.options

            options?.forEach { opt ->
                val dfHolder = DefaultViewHolder()
                // A null delivery time becomes an empty description.
                dfHolder.description = opt.deliveryTime?.trim() ?: ""
                // A null or unknown type falls back to DEFAULT, while "express" maps to EXPRESS.
                dfHolder.symbolType = DeliverySymbolTypes.findByType(opt.type)
                dfHolder.deliveryOption = opt
                deliveryItems.add(dfHolder)
            }

            if(options?.isEmpty() == false){
                deliveryItems.last().apply {
                }
            }

        }

        // The return policy row is added whether or not delivery info was given.
        if (complete.hasReturnPolicy()) {
            val returnPolicyHolder = DefaultViewHolder()
            returnPolicyHolder.description = complete.returnPolicy.trim()
            returnPolicyHolder.symbolType = DeliverySymbolTypes.POLICY
            deliveryItems.add(returnPolicyHolder)
        }

        // A null seller makes this check false, so it takes the else branch.
        if (complete.seller?.hasWarranty() == true) {
            val warrantyHolder = DefaultViewHolder()
            warrantyHolder.description = complete.seller?.warranty?.trim() ?: ""
            warrantyHolder.symbolType = DeliverySymbolTypes.WARRANTY
            deliveryItems.add(warrantyHolder)
        }else{
            deliveryItems.lastOrNull()?.apply {
            }
        }



        return deliveryItems
    }
}
