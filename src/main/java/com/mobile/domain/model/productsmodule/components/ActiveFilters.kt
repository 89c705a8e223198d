/*
 * Parcelable holder pairing a URL parameter string with a list of filter responses, both nullable.
 */
package com.mobile.domain.model.productsmodule.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveFilters(
    val urlParams: String? = null,
    val filters: List<CatalogFilterResponse>? = null
): Parcelable
