package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AverageKpis(
    @SerializedName("label")
    @Expose
    var label: String,
    @SerializedName("status")
    @Expose
    var status: String
) : Parcelable {

    /**
     * A no-arg constructor gives empty-string defaults. KpisScore uses it for its default average.
     */
    constructor() : this("", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AverageKpis> {
        override fun createFromParcel(parcel: Parcel): AverageKpis {
            // Reads label then status, mirroring writeToParcel. The !! throws if a null string was
            // written.
            return AverageKpis(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AverageKpis?> {
            return arrayOfNulls(size)
        }
    }
}
