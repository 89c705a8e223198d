package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsFeed(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("default")
    val default: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(default)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsFeed> {
        override fun createFromParcel(parcel: Parcel): NewsFeed = NewsFeed(parcel)

        override fun newArray(size: Int): Array<NewsFeed?> = arrayOfNulls(size)
    }

    /**
     * Fields are read in the order writeToParcel writes them: the flag as an int, where any
     * nonzero value is true, then the string, which throws if null.
     */
    private constructor(parcel: Parcel) : this(
        enable = parcel.readInt() != 0,
        default = parcel.readString()!!,
    )
}
