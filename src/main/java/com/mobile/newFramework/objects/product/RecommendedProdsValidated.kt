/*
 * Holds a titled list of regular products and whether that list is a fallback.
 */
package com.mobile.newFramework.objects.product

import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class RecommendedProdsValidated(
    val title: String,
    val productsList: List<ProductRegular>,
    val isFallback: Boolean
)
