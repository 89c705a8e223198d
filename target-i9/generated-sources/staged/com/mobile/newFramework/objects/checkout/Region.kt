package com.mobile.newFramework.objects.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A region that an address, a delivery estimate or a pickup station search can be set to.
 */
data class Region(
    @Expose
    @SerializedName("id")
    val id: String = "",

    @Expose
    @SerializedName("name")
    val name: String = "",
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region =
            Region(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }
}
