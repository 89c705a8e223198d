package com.mobile.newFramework.objects.addresses.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, giving a no-arg constructor, so keys missing from the JSON stay
 * null.
 */
data class DeliveryOption(
        @Expose @SerializedName("date") val date: String? = null, @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("name") val name: String? = null, @Expose @SerializedName("price") val price: Long? = null,
        @Expose @SerializedName("selected") val isSelected: Boolean? = null, @Expose @SerializedName("type") val type: String? = null)
