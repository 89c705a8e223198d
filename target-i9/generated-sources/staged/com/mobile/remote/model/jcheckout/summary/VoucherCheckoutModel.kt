package com.mobile.remote.model.jcheckout.summary

import android.os.Parcel
import android.os.Parcelable

data class VoucherCheckoutModel (
    val type: String? = null,
    val code: String? = null,
    val value: String? = null,
    val date: VoucherDateModel? = null,
    val applyLabel: String? = null,
    val fromLabel: String? = null,
    val untilLabel: String? = null,
    val name: String? = null,
    val amount: Double? = null
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeString(value)
        // A 1 or 0 flag comes before the nested date, because its writeToParcel cannot express
        // absence. The reader branches on that flag.
        date?.let { date ->
            parcel.writeInt(1)
            date.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(applyLabel)
        parcel.writeString(fromLabel)
        parcel.writeString(untilLabel)
        parcel.writeString(name)
        // Same flag scheme as date: writeDouble has no null, so a lone 0 means the amount was null
        // and no double follows.
        amount?.let {amount ->
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "VoucherCheckoutModel(type=$type, code=$code, value=$value, date=$date, applyLabel=$applyLabel, fromLabel=$fromLabel, untilLabel=$untilLabel, name=$name, amount=$amount)"

    companion object CREATOR : Parcelable.Creator<VoucherCheckoutModel> {
        /**
         * Fields must be read in exactly the order written: three strings, the date flag, four
         * strings, then the amount flag. Any reordering shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): VoucherCheckoutModel {
            return VoucherCheckoutModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        VoucherDateModel.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                   if (it == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                })
        }

        override fun newArray(size: Int): Array<VoucherCheckoutModel?> {
            return arrayOfNulls(size)
        }
    }
}
