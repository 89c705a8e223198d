package com.mobile.newFramework.objects.product.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.ItemSoldScore
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty strings; value stays text exactly as received.
 */
@Parcelize
data class ItemSoldScoreDTO(
    @SerializedName("value")
    @Expose
    var value : String = "",
    @SerializedName("label")
    @Expose
    var label : String = ""
) : Parcelable {
    fun toDomainItemSold(): ItemSoldScore {
        return ItemSoldScore(value, label)
    }
}
