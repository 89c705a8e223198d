package com.mobile.newFramework.objects.product.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.AverageKpis
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so a payload without "label" or "status" still builds.
 */
@Parcelize
data class AverageKpisDTO(
    @SerializedName("label")
    @Expose
    var label : String = "",
    @SerializedName("status")
    @Expose
    var status : String = ""
) : Parcelable {
    /**
     * Passes label and status through unchanged.
     */
    fun toDomainAverageKpis(): AverageKpis {
        return AverageKpis(label, status)
    }
}
