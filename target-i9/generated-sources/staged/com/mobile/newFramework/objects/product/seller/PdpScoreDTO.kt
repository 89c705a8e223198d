package com.mobile.newFramework.objects.product.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.PdpScore
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to an empty string when its key is absent.
 */
@Parcelize
data class PdpScoreDTO(
    @SerializedName("title")
    @Expose
    var title : String = "",
    @SerializedName("five")
    @Expose
    var five : String = ""
) : Parcelable {
    fun toDomainPdpScore(): PdpScore {
        return PdpScore(title, five)
    }
}
