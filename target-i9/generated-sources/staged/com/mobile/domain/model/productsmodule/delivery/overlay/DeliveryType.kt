package com.mobile.domain.model.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only strings, whose nulls the parcel string methods carry, so no presence markers.
 */
data class DeliveryType(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("text")
    @Expose
    val text: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * title must precede text, matching the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(text)
        }
    }
    companion object CREATOR : Parcelable.Creator<DeliveryType> {
        override fun createFromParcel(parcel: Parcel): DeliveryType =
            DeliveryType(parcel)

        override fun newArray(size: Int): Array<DeliveryType?> = arrayOfNulls(size)
    }
}
