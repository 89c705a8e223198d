package com.mobile.domain.model.productsmodule.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference; every field is nullable.
 */
@Parcelize
class CatalogFilterResponse(
    val code: String?,
    val name: String?,
    val value: String?,
    val label: String?,
    val type: String?
): Parcelable
