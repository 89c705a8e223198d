package com.mobile.newFramework.objects.product.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.KpisScore
import kotlinx.parcelize.Parcelize

/**
 * A missing "average" key yields an empty AverageKpisDTO, so the nested mapping always has an
 * object.
 */
@Parcelize
data class KpisScoreDTO(
    @SerializedName("label")
    @Expose
    var label : String = "",
    @SerializedName("percent")
    @Expose
    var percent : Int = 0,
    @SerializedName("rating")
    @Expose
    var rating : String = "",
    @SerializedName("average")
    @Expose
    var average : AverageKpisDTO = AverageKpisDTO(),
    @SerializedName("value")
    @Expose
    var value : String = "",
    @SerializedName("type")
    @Expose
    var type : String = ""
) : Parcelable {
    fun toDomainKpis(): KpisScore {
        // Arguments are positional and must stay in KpisScore's constructor order.
        return KpisScore(label, percent, rating, average.toDomainAverageKpis(), value, type)
    }
}
