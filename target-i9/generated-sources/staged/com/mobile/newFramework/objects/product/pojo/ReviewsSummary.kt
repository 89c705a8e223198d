package com.mobile.newFramework.objects.product.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product's rating summary: the average stars and how many ratings and written reviews it has.
 */
data class ReviewsSummary(
    @Expose
    @SerializedName("average")
    val average: Double = 0.0,

    @Expose
    @SerializedName("total_ratings")
    val totalRatings: Int = 0,

    @Expose
    @SerializedName("total_reviews")
    val totalReviews: Int = 0,
) : Serializable
