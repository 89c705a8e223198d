package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * Object representing the catalog layout (grid or list, shows or hides filter bar)
 */
data class CatalogLayout(
        @SerializedName("filter_bar_enabled")
        @Expose
        var isFilterBarEnabled:Boolean?,

        @SerializedName("grid_or_list")
        @Expose
        var girdOrList:String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present value is written as a 1 marker followed by the flag itself
        dest.writeInt(if (isFilterBarEnabled != null) {
            // This runs while the outer writeInt argument is being evaluated, so the 1 marker
            // reaches the parcel before the flag. A null writes only 0.
            dest.writeInt(1)
            if (isFilterBarEnabled!!) 1 else 0
        } else {
            0
        })
        dest.writeString(girdOrList)
    }

    class Creator : Parcelable.Creator<CatalogLayout> {
        override fun createFromParcel(parcel: Parcel): CatalogLayout {
            // Reads the marker first, then the flag only when the marker is non-zero. True parcels
            // as 1,1, false as 1,0 and null as 0.
            return CatalogLayout(if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readString())
        }

        override fun newArray(size: Int): Array<CatalogLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<CatalogLayout> = Creator()
    }
}
