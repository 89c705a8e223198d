package com.mobile.newFramework.objects.filtersmodule.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterRange(
    @Expose
    @SerializedName("min")
    var min: Float? = null,

    @Expose
    @SerializedName("max")
    var max: Float? = null,

    @Expose
    @SerializedName("interval")
    var interval: Int? = null

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each field gets an int flag, 0 for null and 1 for present, and the value follows only when
     * present. For example, min=null, max=10f, interval=5 writes 0, 1, 10.0, 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (min == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(min!!)
        }

        if (max == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(max!!)
        }
        if (interval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(interval!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterRange> = object : Parcelable.Creator<FilterRange> {

            // Reads min, max, interval in the same order they are written. Reordering either side
            // misreads the following fields.
            override fun createFromParcel(parcel: Parcel): FilterRange = FilterRange(
                min = if (parcel.readInt() == 0) null else parcel.readFloat(),
                max = if (parcel.readInt() == 0) null else parcel.readFloat(),
                interval = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<FilterRange?> = arrayOfNulls(size)
        }
    }
}
