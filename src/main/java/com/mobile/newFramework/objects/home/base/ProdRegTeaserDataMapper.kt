/*
 * Copies the display and price fields of a regular product onto a new teaser so that product data
 * can be shown where teaser data is expected.
 */
package com.mobile.newFramework.objects.home.base

import android.annotation.SuppressLint

import com.mobile.newFramework.objects.product.pojo.ProductRegular

object ProdRegTeaserDataMapper {
    @SuppressLint("VisibleForTests")
    fun convertFromProductToTeaser(productRegular: ProductRegular) = TeaserData().apply {
            sku = productRegular.sku
            name = productRegular.name
            target = productRegular.target
            brandName = productRegular.brandName
            imageUrl = productRegular.imageUrl
            price = productRegular.price
            specialPrice = productRegular.specialPrice
            // The teaser's converted price comes from the product's tracking price, not from price
            // or specialPrice.
            priceConverted = productRegular.priceForTracking
    }
}
