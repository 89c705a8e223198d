package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * The markers keep an absent amount distinct from 0.0 across the parcel.
 */
data class OrderPaymentModel(
    val name: String? = null,
    val itemsTotalPrice: Double? = null,
    val shippingFee: Double? = null,
    val customsFee: Double? = null,
    val coupon: Double? = null,
    val totalPrice: Double? = null,
    val cartRules: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // name goes first with no marker; the six amounts follow, each a 0/1 marker and, when 1, a
        // Double.
        parcel.writeString(name)

        if (itemsTotalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(itemsTotalPrice)
        }

        if (shippingFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shippingFee)
        }

        if (customsFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(customsFee)
        }

        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(coupon)
        }

        // Example: with only totalPrice = 99.5 set, the amounts write 0, 0, 0, 0, 1, 99.5, 0.
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }

        if (cartRules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartRules)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPaymentModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaymentModel {
            // The six Double reads fill the constructor by position, so swapping two amounts on
            // one side mixes values without any error.
            return OrderPaymentModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
