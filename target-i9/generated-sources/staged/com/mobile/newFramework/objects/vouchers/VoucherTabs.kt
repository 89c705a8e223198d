package com.mobile.newFramework.objects.vouchers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherTabs(
    @Expose
    @SerializedName("text")
    val text: String? = null
) : Parcelable {
    /**
     * writeString and readString carry null through the parcel, so a tab with no text comes back
     * as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherTabs> {
        override fun createFromParcel(parcel: Parcel): VoucherTabs {
            return VoucherTabs(parcel)
        }

        override fun newArray(size: Int): Array<VoucherTabs?> {
            return arrayOfNulls(size)
        }
    }

}
