package com.mobile.domain.model.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryOverlay

data class DeliveryOption(
    @SerializedName("delivery_time")
    @Expose
    val deliveryTime: String?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("is_free")
    @Expose
    val isFree: Boolean?,
    @SerializedName("shipping_text")
    @Expose
    val shippingText: String?,
    @SerializedName("cta")
    @Expose
    val cta: String?,
    @SerializedName("overlay")
    @Expose
    val overlay: DeliveryOverlay?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) DeliveryOverlay.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Order must mirror the Parcel constructor; the strings need no marker because
     * writeString/readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deliveryTime)
            writeString(name)
            writeString(type)
            if (isFree != null) {
                writeInt(1)
                writeInt(if (isFree) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(shippingText)
            writeString(cta)
            if (overlay != null) {
                writeInt(1)
                // The overlay is written inline with no length, so its reader must consume exactly
                // what its writer produced.
                overlay.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun createFromParcel(parcel: Parcel): DeliveryOption =
            DeliveryOption(parcel)

        override fun newArray(size: Int): Array<DeliveryOption?> = arrayOfNulls(size)
    }
}
