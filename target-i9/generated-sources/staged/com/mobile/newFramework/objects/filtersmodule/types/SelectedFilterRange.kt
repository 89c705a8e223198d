package com.mobile.newFramework.objects.filtersmodule.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Range the user picked, with the same min and max layout as FilterRange but no interval.
 */
class SelectedFilterRange(
    @Expose
    @SerializedName("min")
    var min: Float? = null,

    @Expose
    @SerializedName("max")
    var max: Float? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null bound writes only a 0 flag. A present bound writes 1 and then the float, so min=null,
     * max=50f gives 0, 1, 50.0.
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
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedFilterRange> = object : Parcelable.Creator<SelectedFilterRange> {

            // Must read min before max, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): SelectedFilterRange = SelectedFilterRange(
                min = if (parcel.readInt() == 0) null else parcel.readFloat(),
                max = if (parcel.readInt() == 0) null else parcel.readFloat()
            )

            override fun newArray(size: Int): Array<SelectedFilterRange?> = arrayOfNulls(size)
        }
    }
}
