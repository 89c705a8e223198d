package com.mobile.domain.model.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.shipping.Details

data class ShippingOverlay(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("details")
    @Expose
    val details: List<Details>?,
    @SerializedName("total")
    @Expose
    val total: Details?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Count first, then that many Details; total is read only after the whole list.
            MutableList(parcel.readInt()) { Details.CREATOR.createFromParcel(parcel) }
        } else {
            null
        },
        if (parcel.readInt() != 0) Details.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Sequence is title, details marker, count and items, then total marker and body, mirroring
     * the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            if (details != null) {
                writeInt(1)
                writeInt(details.size)
                for (detail in details) {
                    detail.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
            // total uses the same Details layout as list items but has its own presence marker,
            // independent of details.
            if (total != null) {
                writeInt(1)
                total.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShippingOverlay> {
        override fun createFromParcel(parcel: Parcel): ShippingOverlay = ShippingOverlay(parcel)

        override fun newArray(size: Int): Array<ShippingOverlay?> = arrayOfNulls(size)
    }
}
