package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PdpScore(
    @SerializedName("title")
    @Expose
    var title: String,
    @SerializedName("five")
    @Expose
    var five: String
) : Parcelable {

    /**
     * A no-arg constructor gives empty-string defaults.
     */
    constructor() : this("", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(five)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdpScore> {
        override fun createFromParcel(parcel: Parcel): PdpScore {
            // Reads title then five, matching writeToParcel. The !! throws if either string was
            // written as null.
            return PdpScore(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PdpScore?> {
            return arrayOfNulls(size)
        }
    }
}
