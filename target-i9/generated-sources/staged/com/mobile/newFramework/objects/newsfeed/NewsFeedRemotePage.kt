package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

data class NewsFeedRemotePage(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("tracking")
    @Expose
    val tracking: List<TrackingPageDimensions>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsFeedRemotePage> {
            override fun createFromParcel(parcel: Parcel): NewsFeedRemotePage {
                return NewsFeedRemotePage(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedRemotePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The list is stored as a presence flag, then its size and its items.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<TrackingPageDimensions>(size)
            for (index in 0 until size) {
                list.add(TrackingPageDimensions.CREATOR.createFromParcel(parcel))
            }
            list
        },
    )

    /**
     * Write order must mirror the parcel constructor: name, then the flag, size and items. An
     * empty list writes flag 1 and size 0, so it comes back empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (tracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tracking.size)
            for (item in tracking) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
