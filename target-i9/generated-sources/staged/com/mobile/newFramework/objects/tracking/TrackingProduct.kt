package com.mobile.newFramework.objects.tracking

/**
 * Not Parcelable; quantity and price must be given, only sku defaults.
 */
data class TrackingProduct(
    val sku: String? = null,
    val quantity: Int,
    val price: Double
)
