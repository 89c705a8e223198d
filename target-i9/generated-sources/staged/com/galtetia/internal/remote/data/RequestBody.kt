package com.galtetia.internal.remote.data

/**
 * Omitted fields fall back to 30 products, no strategy and the "default" context.
 */
data class RequestBody(
    var debug: Boolean = false,
    var numProducts: Int = 30,
    val strategy: String? = null,
    val context: String = "default"
)
