package com.mobile.remote.model.jcheckout.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled without its own presence flag. The enclosing VoucherCheckoutModel writes that flag and
 * only calls createFromParcel when it is 1.
 */
data class VoucherDateModel (
    val from: String? = null,
    val until: String? = null
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(until)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "VoucherDateModel(from=$from, until=$until)"

    companion object CREATOR : Parcelable.Creator<VoucherDateModel> {
        override fun createFromParcel(parcel: Parcel): VoucherDateModel {
            return VoucherDateModel(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<VoucherDateModel?> {
            return arrayOfNulls(size)
        }
    }
}
