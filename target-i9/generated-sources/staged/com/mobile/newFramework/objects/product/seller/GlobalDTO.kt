package com.mobile.newFramework.objects.product.seller

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.Global
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable, so a missing key simply stays null.
 */
@Parcelize
data class GlobalDTO(
    @SerializedName("cms_info")
    @Expose
    val info : String? = null,

    @SerializedName("shipping")
    @Expose
    val shippingInfo : String? = null,

    @SerializedName("link")
    @Expose
    val link: SellerLinkDTO? = null

) : Parcelable {

    fun toDomainGlobal(): Global {
        // A null link is passed on as null instead of being mapped.
        return Global(info, shippingInfo, link?.toDomainSellerLink())
    }
}
