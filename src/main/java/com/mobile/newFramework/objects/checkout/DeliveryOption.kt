/*
 * Holds one delivery choice read by Gson from the JSON keys named in its annotations, and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on field order, and the companion CREATOR rebuilds instances by calling that constructor.
 */
package com.mobile.newFramework.objects.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.cart.PriceRules
import com.mobile.newFramework.objects.product.CustomsFee

data class DeliveryOption(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("delivery_time")
    var deliveryTime: String? = null,

    @SerializedName("shipping_fee")
    var shippingFee: Double = 0.0,

    @SerializedName("grand_total")
    var grandTotal: Double = 0.0,

    @SerializedName("price_rules")
    var priceRules: ArrayList<PriceRules>? = null,

    @SerializedName("pickup_station")
    var ralreTix: RalreTix? = null,

    @SerializedName("is_pickup_station")
    var isRalreTix: Boolean = false,

    @SerializedName("customs_fee")
    var customsFee: CustomsFee? = null,

    @SerializedName("package_info")
    var packageInfo: ArrayList<String>? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * Starts from the no-argument defaults, then overwrites every field in the order writeToParcel
     * wrote them; priceRules comes after the boolean flag, not in declaration order, so adding or
     * moving a field on one side only misaligns every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        deliveryTime = parcel.readString()
        shippingFee = parcel.readDouble()
        grandTotal = parcel.readDouble()
        ralreTix = parcel.readParcelable(RalreTix::class.java.classLoader)
        // The flag travels as one byte, 1 for true and 0 for false.
        isRalreTix = parcel.readByte() != 0.toByte()
        priceRules = parcel.createTypedArrayList(PriceRules.CREATOR)
        customsFee = parcel.readParcelable(CustomsFee::class.java.classLoader)
        packageInfo = parcel.createStringArrayList()
    }

    /**
     * True only for a non-null list with at least one rule; null and empty both give false.
     */
    @JvmName("hasPriceRules")
    fun hasPriceRules(): Boolean {
        priceRules?.let {
            return it.size > 0
        }
        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(deliveryTime)
        dest.writeDouble(shippingFee)
        dest.writeDouble(grandTotal)
        dest.writeParcelable(ralreTix, flags)
        dest.writeByte(if (isRalreTix) 1 else 0)
        dest.writeTypedList(priceRules)
        dest.writeParcelable(customsFee, flags)
        dest.writeStringList(packageInfo)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun createFromParcel(source: Parcel) = DeliveryOption(source)

        override fun newArray(size: Int): Array<DeliveryOption?> = arrayOfNulls(size)
    }

}
