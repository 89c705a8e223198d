package com.mobile.domain.model.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON key "delivery" fills the property named type.
 */
data class DeliveryOverlay(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("delivery")
    @Expose
    val type: DeliveryType?,
    @SerializedName("shipping")
    @Expose
    val shippingOverlay: ShippingOverlay?
) : Parcelable {
    /**
     * Each nested object follows its own 0/1 marker, in the order type then shippingOverlay.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) DeliveryType.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ShippingOverlay.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int = 0

    /**
     * Same order as the Parcel constructor: title, type marker and body, shippingOverlay marker
     * and body.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            if (type != null) {
                writeInt(1)
                type.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            if (shippingOverlay != null) {
                writeInt(1)
                shippingOverlay.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOverlay> {
        override fun createFromParcel(parcel: Parcel): DeliveryOverlay = DeliveryOverlay(parcel)

        override fun newArray(size: Int): Array<DeliveryOverlay?> = arrayOfNulls(size)
    }
}
