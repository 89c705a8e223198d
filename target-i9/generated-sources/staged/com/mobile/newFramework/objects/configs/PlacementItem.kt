package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlacementItem(
    @Expose
    @SerializedName("ad_unit")
    var adUnit: String?,

    @Expose
    @SerializedName("native_format_ids")
    var nativeFormatIds: List<String>?
) : Parcelable {
    /**
     * The write order must match the private constructor's reads: adUnit first, then the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnit)
        parcel.writeStringList(nativeFormatIds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlacementItem> {
        override fun createFromParcel(parcel: Parcel): PlacementItem = PlacementItem(parcel)

        override fun newArray(size: Int): Array<PlacementItem?> = arrayOfNulls(size)
    }

    /**
     * A null adUnit or a null list written by writeStringList reads back as null, so both
     * properties stay nullable.
     */
    private constructor(parcel: Parcel) : this(
        adUnit = parcel.readString(),
        nativeFormatIds = parcel.createStringArrayList()
    )
}
