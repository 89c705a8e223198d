package com.mobile.newFramework.objects.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomsFee(parcel: Parcel): Parcelable {

    /**
     * Property initializers read the parcel in declaration order: label, value, then
     * notIncludedLabel. writeToParcel writes in that same order, so reordering either side
     * corrupts unparcelling.
     */
    @SerializedName("label")
    var label: String? = parcel.readString()

    @SerializedName("value")
    var value: Double = parcel.readDouble()

    @SerializedName("not_included")
    val notIncludedLabel: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeDouble(value)
        dest.writeString(notIncludedLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomsFee> {
        override fun createFromParcel(parcel: Parcel): CustomsFee {
            return CustomsFee(parcel)
        }

        override fun newArray(size: Int): Array<CustomsFee?> {
            return arrayOfNulls(size)
        }
    }

}
