package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Placements(
    @Expose
    @SerializedName("pdp_top")
    var pdpTop: PlacementItem?,

    @Expose
    @SerializedName("catalog_top")
    var catalogTop: PlacementItem?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each item is preceded by a 1/0 presence marker, so a null item writes nothing else and
        // the reader knows whether to parse one.
        if (pdpTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pdpTop?.writeToParcel(parcel, flags)
        }

        if (catalogTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalogTop?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Placements> {
        override fun createFromParcel(parcel: Parcel): Placements = Placements(parcel)

        override fun newArray(size: Int): Array<Placements?> = arrayOfNulls(size)
    }

    /**
     * Both conditions test the same marker, where 0 means absent; pdpTop must be read before
     * catalogTop.
     */
    private constructor(parcel: Parcel) : this(
        pdpTop = if (parcel.readInt() == 0) null else PlacementItem.CREATOR.createFromParcel(parcel),
        catalogTop = if (parcel.readInt() != 0) PlacementItem.CREATOR.createFromParcel(parcel) else null
    )
}
