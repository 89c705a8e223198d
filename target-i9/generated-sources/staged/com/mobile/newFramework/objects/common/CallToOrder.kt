package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one nullable phone string, which is the only thing written to the parcel. A new field must
 * be added to writeToParcel and CREATOR in step.
 */
data class CallToOrder(
        @Expose
        @SerializedName("phone")
        val phone: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallToOrder> = object : Parcelable.Creator<CallToOrder> {
            override fun createFromParcel(parcel: Parcel): CallToOrder {
                return CallToOrder(
                        phone = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CallToOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
