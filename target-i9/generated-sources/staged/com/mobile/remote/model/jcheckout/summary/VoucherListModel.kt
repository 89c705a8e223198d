package com.mobile.remote.model.jcheckout.summary

import android.os.Parcel
import android.os.Parcelable

data class VoucherListModel (
    val title: String? = null,
    val vouchers: MutableList<VoucherCheckoutModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Layout is a flag, then a count, then each voucher inline. An empty list still writes
        // flag 1 with count 0 and reads back empty, not null.
        vouchers?.let { vouchers ->
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            vouchers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "VoucherListModel(title=$title, vouchers=$vouchers)"

    companion object CREATOR : Parcelable.Creator<VoucherListModel> {
        override fun createFromParcel(parcel: Parcel): VoucherListModel {
            return VoucherListModel(
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // presence flag is followed by the element count
                        val size = parcel.readInt()
                        // The sequence is lazy, so take(size) calls createFromParcel exactly size
                        // times and never reads past the last element.
                        generateSequence {
                            VoucherCheckoutModel.createFromParcel(parcel)
                        }.take(size).toMutableList()
                    }
                })
        }

        override fun newArray(size: Int): Array<VoucherListModel?> {
            return arrayOfNulls(size)
        }
    }
}
