/*
 * Converts a simple product into a CartItem with quantity 0, copying its price, badge, shop and
 * tag fields. It takes the name, brand, sku, sponsorship and category from the optional regular
 * product.
 */
package com.mobile.newFramework.objects.product.pojo

import androidx.annotation.VisibleForTesting
import com.mobile.newFramework.objects.cart.CartItem

/**
 * Responsible for converting [ProductSimple] and [ProductRegular] types into [CartItem] via:
 * [ProductSimple.toCartItem]
 */

@VisibleForTesting
private fun ProductSimple.toCartItem(productRegular: ProductRegular? = null): CartItem {
    return CartItem().apply {
        variationValue = this@toCartItem.variationValue
        quantity = 0
        // The simple product's sku goes to configSimpleSKU, while sku below comes from
        // productRegular, so both skus are kept.
        configSimpleSKU = this@toCartItem.sku
        price = this@toCartItem.price
        priceConverted = this@toCartItem.priceConverted
        specialPrice = this@toCartItem.specialPrice
        specialPriceConverted = this@toCartItem.specialPriceConverted
        maxSavingPercentage = this@toCartItem.maxSavingPercentage
        priceRange = this@toCartItem.priceRange
        isShopFirst = this@toCartItem.isShopFirst
        shopFirstOverlay = this@toCartItem.shopFirstOverlay
        shopGlobalOverlay = this@toCartItem.shopGlobalOverlay
        shopFirstLabel = this@toCartItem.shopFirstLabel
        shopGlobalLabel = this@toCartItem.shopGlobalLabel
        badgeCatalog = this@toCartItem.badgeCatalog
        tags = this@toCartItem.tags
        isRestricted = this@toCartItem.isRestricted
        oldPriceRange = this@toCartItem.oldPriceRange

        // With no productRegular these fields are null and isSponsored falls back to false, so a
        // call with only the simple product yields an item without name, brand, sku or category.
        name = productRegular?.name
        brandName = productRegular?.brandName
        sku = productRegular?.sku
        isSponsored = productRegular?.isSponsored ?: false
        category = productRegular?.category
    }
}
