package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SinceScore(
    @Expose
    @SerializedName("label")
    var label: String = "",
    @Expose
    @SerializedName("value")
    var value: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SinceScore> {
        /**
         * Reads label then value, matching writeToParcel. The !! throws if a null string was
         * written, which the non-null properties never produce.
         */
        override fun createFromParcel(parcel: Parcel): SinceScore {
            return SinceScore(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SinceScore?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SinceScore(label=$label, value=$value)"
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This order must stay in step with createFromParcel.
        parcel.writeString(label)
        parcel.writeString(value)
    }
}
