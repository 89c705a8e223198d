package com.mobile.newFramework.objects.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.productsmodule.delivery.overlay.DeliveryOverlay

data class DeliveryOption(
    @Expose @SerializedName("delivery_time") val deliveryTime: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("is_free") val isFree: Boolean?,
    @Expose @SerializedName("shipping_text") val shippingText: String?,
    @Expose @SerializedName("cta") val cta: String?,
    @Expose @SerializedName("overlay") val overlay: DeliveryOverlay?
) : Parcelable {

    // Each nullable non-string value is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryTime)
        parcel.writeString(name)
        parcel.writeString(type)
        // isFree takes two ints, a presence flag and then 1 or 0. Example: null writes 0, true
        // writes 1,1 and false writes 1,0.
        isFree?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(shippingText)
        parcel.writeString(cta)
        // The overlay is written inline after its flag, and DeliveryOverlay.CREATOR must read back
        // exactly what it writes.
        overlay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other is DeliveryOption) {
                return deliveryTime == other.deliveryTime && name == other.name && type == other.type && isFree == other.isFree && shippingText == other.shippingText && cta == other.cta && overlay == other.overlay
            }
            false
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOption> = object : Parcelable.Creator<DeliveryOption> {
            override fun createFromParcel(parcel: Parcel): DeliveryOption {
                // Arguments are evaluated left to right, so this argument order is the read order
                // and must match writeToParcel field for field.
                return DeliveryOption(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        if(parcel.readInt() != 0) DeliveryOverlay.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<DeliveryOption?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Placeholder with empty strings, isFree false and no overlay. As a parcel it writes 1,0
         * for isFree and then 0 for the overlay flag.
         */
        fun none(): DeliveryOption {
            return DeliveryOption("",
                "",
                "",
                false,
                "",
                "",
                null)
        }

    }
}
