package app.catalog

import android.content.ContentValues

/**
 * Paging state and query for a catalog request; sort and filter flags stay mutable.
 */
data class CatalogRequest(
    val currentPage : Int,
    val maxNumberOfPages : Int,
    val queryValues : ContentValues,
    var isSort : Boolean = false,
    var isFilter : Boolean = false
)
