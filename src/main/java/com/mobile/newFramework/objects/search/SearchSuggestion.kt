package com.mobile.newFramework.objects.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the search suggestions: a query (type 1), a product or catalog entity (type 2) or a
 * section title (type -1). Suggestions read back from the local search history are recent
 * queries.
 */
data class SearchSuggestion(
    @Expose @SerializedName("query")
    var query: String? = null,

    @Expose @SerializedName("target")
    var target: String? = null,

    @Expose @SerializedName("type")
    var type: Int = 0,

    @Expose @SerializedName("result")
    var result: String? = null,

    @Expose @SerializedName("price")
    val price: Double? = null,

    @Expose @SerializedName("total_products")
    val totalProducts: String? = null,

    @Expose @SerializedName("image")
    val imageUrl: String? = null,
) {
    /** Set on suggestions taken from the customer's own search history. */
    @Transient
    var isRecentQuery: Boolean = false

    val isSection: Boolean
        get() = type == -1
}
