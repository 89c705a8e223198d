package com.galtetia.internal.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of every ShrekService call. products is nullable, so treat a missing list like an empty
 * one.
 */
data class RecommendationResponse(
    @field:Expose
    @field:SerializedName("numProducts")
    var numProducts: Int,

    @field:Expose
    @field:SerializedName("products")
    val products: List<Product>?,

    @field:Expose
    @field:SerializedName("fallback")
    val fallback: Boolean
)
