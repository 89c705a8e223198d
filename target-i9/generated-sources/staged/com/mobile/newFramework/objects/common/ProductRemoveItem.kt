package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null, so they are written without presence markers. A null cta in the parcel
 * makes the reading !! throw.
 */
data class ProductRemoveItem(

        @SerializedName("cta")
        @Expose
        val cta: String,

        @SerializedName("overlay")
        @Expose
        val overlay: WidgetOverlay
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProductRemoveItem> {
                override fun createFromParcel(parcel: Parcel): ProductRemoveItem {
                        return ProductRemoveItem(
                                cta = parcel.readString()!!,
                                overlay = WidgetOverlay.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<ProductRemoveItem?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(cta)
                // The overlay is written inline after cta and is read back directly by
                // WidgetOverlay.CREATOR.
                overlay.writeToParcel(out,flags)
        }

}
