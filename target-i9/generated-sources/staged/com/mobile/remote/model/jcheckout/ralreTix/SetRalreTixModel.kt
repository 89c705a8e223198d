package com.mobile.remote.model.jcheckout.ralreTix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pickup station the customer chose in the new checkout, with the delivery label it was
 * offered under.
 */
data class SetRalreTixModel(
    @SerializedName("method")
    @Expose
    val pickupLabel: String? = null,

    @SerializedName("ralreTixId")
    @Expose
    val ralreTixId: Int,
)
