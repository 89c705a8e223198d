package com.mobile.newFramework.objects.tracking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No defaults, so both arguments must be passed.
 */
data class TrackingPageDimensions(
     @SerializedName("key")
     @Expose
    val key: String?,
      @SerializedName("value")
      @Expose
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Key is written before value, and createFromParcel relies on that order. A swap would fail
     * silently since both are strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TrackingPageDimensions> {
        override fun createFromParcel(parcel: Parcel): TrackingPageDimensions {
            return TrackingPageDimensions(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingPageDimensions?> {
            return arrayOfNulls(size)
        }
    }
}
