package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.SinceScore

data class SinceScoreDTO(
        @SerializedName("label")
        @Expose
        var label: String = "",

        @SerializedName("value")
        @Expose
        var value: String = ""
): Parcelable {

    fun toDomainSinceScore(): SinceScore {
        return SinceScore(this.label, this.value)
    }

    /**
     * Parcelling part
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!)

    /**
     * Writes label, then value. The private constructor reads them back in this same order, so the
     * two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SinceScoreDTO> = object : Parcelable.Creator<SinceScoreDTO> {
            override fun createFromParcel(parcel: Parcel) = SinceScoreDTO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SinceScoreDTO?>(size)
        }
    }

    override fun describeContents() = 0
}
