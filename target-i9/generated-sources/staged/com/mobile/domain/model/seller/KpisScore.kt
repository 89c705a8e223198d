package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KpisScore(
    @SerializedName("label")
    @Expose
    var label: String,
    @SerializedName("percent")
    @Expose
    var percent: Int,
    @SerializedName("rating")
    @Expose
    var rating: String,
    @SerializedName("average")
    @Expose
    var average: AverageKpis,
    @SerializedName("value")
    @Expose
    var value: String,
    @SerializedName("type")
    @Expose
    var type: String
) : Parcelable {

    /**
     * All defaults are empty, with percent 0 and an empty AverageKpis.
     */
    constructor() : this("", 0, "", AverageKpis(), "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(percent)
        parcel.writeString(rating)
        // The nested average is written inline between rating and value. Its two strings must sit
        // exactly here.
        average.writeToParcel(parcel, flags)
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KpisScore> {
        override fun createFromParcel(parcel: Parcel): KpisScore {
            // Reads strictly in write order: label, percent, rating, the two average strings,
            // value, type. Each !! throws if that string was null.
            return KpisScore(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                AverageKpis.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KpisScore?> {
            return arrayOfNulls(size)
        }
    }
}
