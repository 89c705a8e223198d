package com.galtetia.internal.local.mapper

/**
 * Both page counters default to 0 when not given.
 */
data class MapperToProductsPage(
    var currentPage: Int = 0,
    var totalPages: Int = 0,
    val products: List<String>,
)
