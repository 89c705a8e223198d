package com.mobile.newFramework.objects.filtersmodule.types

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Filter option mapped from JSON by Gson and carried between components as a Parcelable. Any null
 * field survives the parcel round trip as null.
 */
class FilterOptions (
    @Expose
    @SerializedName("label")
    var label: String? = null,

    @Expose
    @SerializedName("val")
    var value: String? = null,

    @Expose
    @SerializedName("total_products")
    var totalProducts: Int? = null,

    @Expose
    @SerializedName("selected")
    var isSelected: Boolean? = null,

    @Expose
    @SerializedName("average")
    var average: Int? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
        // Nullable values are written as a presence flag followed by the value
        if (totalProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalProducts!!)
        }
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the flag, the Boolean goes as 1 or 0, so false writes 1, 0 while null writes
            // just 0. Reading treats any nonzero int as true.
            out.writeInt(if (isSelected!!) 1 else 0)
        }
        if (average == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(average!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOptions> = object : Parcelable.Creator<FilterOptions> {

            // Reads must follow the write order exactly: label, value, then each flag and value
            // pair. Moving one read shifts every later field.
            override fun createFromParcel(parcel: Parcel): FilterOptions = FilterOptions(
                label = parcel.readString(),
                value = parcel.readString(),
                totalProducts = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                average = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<FilterOptions?> = arrayOfNulls(size)
        }
    }
}
