package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubTotal(
        @SerializedName("text")
        @Expose
        val text: String? = null,

        @SerializedName("shipping_fees_text")
        @Expose
        val shippingFeesText: String? = null,

        @SerializedName("value")
        @Expose
        val value: Double? = null
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SubTotal> {
                override fun createFromParcel(parcel: Parcel): SubTotal {
                        // value is read as an int marker and then a double only when the marker is
                        // nonzero. Null writes just 0. 3.5 writes 1 and then 3.5.
                        return SubTotal(
                                text = parcel.readString(),
                                shippingFeesText = parcel.readString(),
                                value = if (parcel.readInt() == 0) null else parcel.readDouble()
                        )
                }
                override fun newArray(size: Int): Array<SubTotal?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The two strings go first because writeString handles null itself. Only the Double needs
         * its own marker.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(text)
                out.writeString(shippingFeesText)
                // Presence marker before the optional value
                if (value == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(value)
                }
        }

}
