package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemSoldScore(
    @SerializedName("value")
    @Expose
    var value: String,
    @SerializedName("label")
    @Expose
    var label: String
) : Parcelable {
    /**
     * A no-arg constructor gives empty-string defaults for both fields.
     */
    constructor() : this("", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSoldScore> {
        override fun createFromParcel(parcel: Parcel): ItemSoldScore {
            // Order here is value then label, the reverse of AverageKpis. The !! throws on a
            // parceled null.
            return ItemSoldScore(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemSoldScore?> {
            return arrayOfNulls(size)
        }
    }
}
