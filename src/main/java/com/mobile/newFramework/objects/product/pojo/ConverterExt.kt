package com.mobile.newFramework.objects.product.pojo

import com.mobile.newFramework.objects.cart.CartItem

/**
 * Converts this simple product variation into a CartItem, taking name, brand,
 * SKU, sponsored flag and category from the regular product when given.
 *
 * @param regular The regular product this simple belongs to, or null.
 */
fun ProductSimple.toCartItem(regular: ProductRegular? = null): CartItem = CartItem().also { cartItem ->
    // Simple fields
    cartItem.variationValue = this.variationValue
    // A new cart item always starts with zero quantity, whatever the simple holds.
    cartItem.quantity = 0
    // The simple's SKU goes to configSimpleSKU, while sku below takes the regular product's SKU.
    cartItem.configSimpleSKU = this.sku
    cartItem.price = this.price
    cartItem.priceConverted = this.priceConverted
    cartItem.specialPrice = this.specialPrice
    cartItem.specialPriceConverted = this.specialPriceConverted
    cartItem.maxSavingPercentage = this.maxSavingPercentage
    cartItem.priceRange = this.priceRange
    cartItem.isShopFirst = this.isShopFirst
    cartItem.shopFirstOverlay = this.shopFirstOverlay
    cartItem.shopGlobalOverlay = this.shopGlobalOverlay
    cartItem.shopFirstLabel = this.shopFirstLabel
    cartItem.shopGlobalLabel = this.shopGlobalLabel
    cartItem.badgeCatalog = this.badgeCatalog
    cartItem.tags = this.tags
    cartItem.isRestricted = this.isRestricted
    cartItem.oldPriceRange = this.oldPriceRange

    // Regular product fields
    cartItem.name = regular?.name
    cartItem.brandName = regular?.brandName
    cartItem.sku = regular?.sku
    cartItem.isSponsored = regular?.isSponsored ?: false
    cartItem.category = regular?.category
}
