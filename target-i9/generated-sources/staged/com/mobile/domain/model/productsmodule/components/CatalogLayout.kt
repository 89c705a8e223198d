package com.mobile.domain.model.productsmodule.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable but have no defaults, so each must be passed.
 */
@Parcelize
data class CatalogLayout(
    var isFilterBarEnabled: Boolean?,
    var gridOrList: String?,
    var remindMe: RemindMeResponse?
) : Parcelable
