package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceRange(
    @Expose
    @SerializedName("min")
    val min: Double? = null,

    @Expose
    @SerializedName("max")
    val max: Double? = null
):Parcelable {
    /**
     * Reads min then max, each a marker followed by a double only when the marker is nonzero. The
     * order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else
            parcel.readDouble(),
        if (parcel.readInt() != 0)
            parcel.readDouble()
        else
            null
    ) {
    }

    // Each value is preceded by an int marker: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, min = 5.0 and max = null write 1, 5.0, 0.
        min?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        max?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's unparceling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<PriceRange> {
        override fun createFromParcel(parcel: Parcel): PriceRange {
            return PriceRange(parcel)
        }

        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
