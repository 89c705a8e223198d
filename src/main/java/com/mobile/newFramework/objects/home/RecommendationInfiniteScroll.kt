/*
 * Gson-mapped model for one page of an infinite recommendation feed: a title, an optional list of
 * products and the pagination data for fetching further pages.
 */
package com.mobile.newFramework.objects.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class RecommendationInfiniteScroll(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("products") val products: ArrayList<ProductMultiple>? = null,
    @Expose @SerializedName("pagination") val pagination: Pagination
)
