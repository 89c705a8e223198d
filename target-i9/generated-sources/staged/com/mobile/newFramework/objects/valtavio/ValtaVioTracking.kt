package com.mobile.newFramework.objects.valtavio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields may stay null when the JSON lacks them.
 */
data class ValtaVioTracking(
     @SerializedName("key")
     @Expose
     val key: String? = null,
     @SerializedName("values")
     @Expose
     val values: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key then values; createFromParcel must read in this same order. A null list comes
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeStringList(values)
    }

    companion object CREATOR : Parcelable.Creator<ValtaVioTracking> {
        override fun createFromParcel(parcel: Parcel): ValtaVioTracking {
            return ValtaVioTracking(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ValtaVioTracking?> {
            return arrayOfNulls(size)
        }
    }
}
