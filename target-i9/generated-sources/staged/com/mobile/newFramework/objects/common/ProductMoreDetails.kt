package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, so no presence markers are written. A null string in the parcel
 * makes the reading !! throw.
 */
data class ProductMoreDetails(

        @SerializedName("cta")
        @Expose
        val cta: String,

        @SerializedName("overlay")
        @Expose
        val overlay: WidgetOverlay,

        @SerializedName("text")
        @Expose
        val text: String

) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProductMoreDetails> {
                override fun createFromParcel(parcel: Parcel): ProductMoreDetails {
                        // Read order must match writeToParcel: cta, then overlay, then text.
                        return ProductMoreDetails(
                                cta = parcel.readString()!!,
                                overlay = WidgetOverlay.CREATOR.createFromParcel(parcel),
                                text = parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ProductMoreDetails?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(cta)
                // The overlay sits between the two strings. Moving it here without moving it in
                // createFromParcel breaks both reads.
                overlay.writeToParcel(out, flags)
                out.writeString(text)
        }
}
