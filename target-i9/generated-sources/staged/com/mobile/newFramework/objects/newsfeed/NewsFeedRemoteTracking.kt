package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsFeedRemoteTracking(
    @SerializedName("id")
    @Expose
    val id: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsFeedRemoteTracking> {
            override fun createFromParcel(parcel: Parcel): NewsFeedRemoteTracking {
                return NewsFeedRemoteTracking(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedRemoteTracking?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id is non-null, so the writer never stores null here; the !! only throws if a null string
     * sits at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
