/*
 * Holds recommended product SKUs, the loaded products, and whether they are a fallback; both lists
 * default to empty.
 */
package com.mobile.newFramework.objects.product

import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class RecommendedProds(var productsSkus: List<String> = emptyList(), val isFallback: Boolean, var productsList: List<ProductRegular> = emptyList())
