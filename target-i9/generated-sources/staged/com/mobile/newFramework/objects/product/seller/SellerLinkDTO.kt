package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.SellerLink

data class SellerLinkDTO (
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("target") val target: String? = null
    ) : Parcelable {

    /**
     * Reads text then target, the same order writeToParcel writes them; swapping either side swaps
     * the two values. Both may come back null.
     */
    constructor(p: Parcel) : this(text = p.readString(), target = p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(text)
        dest.writeString(target)
    }

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Passes both values through unchanged, nulls included.
     */
    fun toDomainSellerLink(): SellerLink {
        return SellerLink(text, target)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerLinkDTO> = object : Parcelable.Creator<SellerLinkDTO> {
            override fun createFromParcel(source: Parcel): SellerLinkDTO {
                return SellerLinkDTO(source)
            }

            override fun newArray(size: Int): Array<SellerLinkDTO?> {
                return arrayOfNulls(size)
            }
        }

    }
}
