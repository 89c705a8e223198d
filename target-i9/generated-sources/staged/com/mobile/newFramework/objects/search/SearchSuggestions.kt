package com.mobile.newFramework.objects.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The suggestions for what the customer has typed so far.
 */
data class SearchSuggestions(
    @Expose @SerializedName("query")
    val query: String? = null,

    @Expose @SerializedName("suggestions")
    val suggestions: ArrayList<SearchSuggestion>? = null,
)
