package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoogleAds(
    @Expose
    @SerializedName("id")
    var id: String?,

    @Expose
    @SerializedName("placements")
    var placements: Placements? = null
) : Parcelable {

    /**
     * Write order must match createFromParcel: id, then the presence flag, then placements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A local copy of the mutable property allows the smart cast to non-null.
        val placements = placements
        if(placements != null) {
            // A flag of 1 or 0 marks whether placements follows, because null cannot be written
            // inline.
            parcel.writeInt(1)
            placements.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleAds> {
        override fun createFromParcel(parcel: Parcel): GoogleAds {
            return GoogleAds(
                parcel.readString(),
                parcel.readInt().let {
                    // Any nonzero flag means a placements record follows and must be read.
                    if(it != 0) {
                        Placements.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GoogleAds?> {
            return arrayOfNulls(size)
        }
    }
}
