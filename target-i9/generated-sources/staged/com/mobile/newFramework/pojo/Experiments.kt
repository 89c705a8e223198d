package com.mobile.newFramework.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Experiments(
    @SerializedName("BTReco")
    val bTReco: String?,
    @SerializedName("UserReco")
    val userReco: String?,
    @SerializedName("VTReco")
    val vTReco: String?,
    @SerializedName("HelpBtn")
    val helpButton: String?,
    @SerializedName("SponProdPdp")
    val sponsorProductsPdv: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Experiments> {
        override fun createFromParcel(parcel: Parcel): Experiments {
            // Constructor arguments are positional. Their order must match the write order below.
            return Experiments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Experiments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These strings sit inside the AbTests parcel, straight after its flag. Changing them changes
     * that layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bTReco)
        parcel.writeString(userReco)
        parcel.writeString(vTReco)
        parcel.writeString(helpButton)
        parcel.writeString(sponsorProductsPdv)
    }
}
