/*
 * Builds a fresh PurchaseItem from one checkout product, copying sku and name directly and setting
 * price, quantity, category url key and brand name only when their source values are non-null, so
 * missing ones keep PurchaseItem's own defaults.
 */
package com.mobile.newFramework.objects.checkout

import app.checkout.model.CheckoutProductModel

object PurchaseItemMapperClass {

    fun parseCheckoutItem(checkoutProductModel: CheckoutProductModel): PurchaseItem {
        return PurchaseItem().apply {
            this.sku = checkoutProductModel.sku
            this.name = checkoutProductModel.name
            checkoutProductModel.priceConverted?.let {
                this.setPaidPriceConverted(it.toDouble())
            }
            checkoutProductModel.quantity?.let {
                this.quantity = it.toInt()
            }
            checkoutProductModel.categoryEntity?.let {
                this.setmCategoryKey(it.urlKey)
            }
            checkoutProductModel.brandEntity?.let {
                this.brand = it.name
            }
        }
    }
}
