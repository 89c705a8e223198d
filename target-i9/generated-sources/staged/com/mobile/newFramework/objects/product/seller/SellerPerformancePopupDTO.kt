package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.SellerPerformancePopup

/**
 * Both fields default to empty strings, so JSON without these keys still yields non-null values.
 */
data class SellerPerformancePopupDTO (
       @Expose @SerializedName("title") var title: String = "",
       @Expose @SerializedName("text") var text: String = ""
      ) : Parcelable {

    /**
     * Order must match writeToParcel: title, then text. The !! holds because both properties are
     * non-null, so writeToParcel never writes a null string.
     */
    constructor(p: Parcel) : this(
        title = p.readString()!!,
        text = p.readString()!!,
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(title)
        dest.writeString(text)
    }

    override fun describeContents(): Int {

        return 0
    }

    fun toDomainSellerPerformance() = SellerPerformancePopup(title, text)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerPerformancePopupDTO> = object : Parcelable.Creator<SellerPerformancePopupDTO> {
            override fun createFromParcel(source: Parcel): SellerPerformancePopupDTO {
                return SellerPerformancePopupDTO(source)
            }

            override fun newArray(size: Int): Array<SellerPerformancePopupDTO?> {
                return arrayOfNulls(size)
            }
        }

    }

}
