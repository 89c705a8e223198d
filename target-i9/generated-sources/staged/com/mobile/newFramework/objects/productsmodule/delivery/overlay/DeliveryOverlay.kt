package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from "title", "delivery" and "shipping". Any missing key leaves its field null.
 */
data class DeliveryOverlay(@Expose @SerializedName("title") val title: String?,
                           @Expose @SerializedName("delivery") val type: DeliveryType?,
                           @Expose @SerializedName("shipping") val shippingOverlay: ShippingOverlay?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // Nullable values are preceded by a 1/0 presence flag
        val type = this.type
        if (type != null) {
            dest.writeInt(1)
            // The nested object writes its fields inline, so its CREATOR must read them from this
            // same position.
            type.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        val shippingOverlay = this.shippingOverlay
        if (shippingOverlay != null) {
            dest.writeInt(1)
            shippingOverlay.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOverlay> = object : Parcelable.Creator<DeliveryOverlay> {
            override fun createFromParcel(source: Parcel): DeliveryOverlay {
                // Reads must follow the write order exactly: title, type flag and body, then
                // shipping flag and body.
                return DeliveryOverlay(
                    source.readString(),
                    if (source.readInt() != 0) DeliveryType.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) ShippingOverlay.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<DeliveryOverlay?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder with an empty title and no delivery or shipping section.
         */
        fun none(): DeliveryOverlay {
            return DeliveryOverlay(
                "",
                null,
                null
            )
        }
    }
}
