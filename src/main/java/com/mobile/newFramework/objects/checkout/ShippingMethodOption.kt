/*
 * Holds one shipping method choice, filled either from a JSON object by initialize or from a
 * Parcel through CREATOR, and written back by writeToParcel. The Parcel order is value, label,
 * deliveryTime, shippingFee, which differs from field declaration order, so the private
 * constructor and writeToParcel must be changed together.
 */
package com.mobile.newFramework.objects.checkout

import android.os.Parcel
import android.os.Parcelable

import app.analytics.JsonUtils

import com.google.gson.JsonObject

open class ShippingMethodOption : Parcelable {

    @JvmField
    var label: String? = null
    @JvmField
    var deliveryTime: String? = null
    @JvmField
    var value: String? = null
    @JvmField
    var shippingFee: Double = 0.0

    constructor() {
        // Default constructor
    }

    private constructor(parcel: Parcel) {
        value = parcel.readString()
        label = parcel.readString()
        deliveryTime = parcel.readString()
        shippingFee = parcel.readDouble()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingMethodOption?> = object : Parcelable.Creator<ShippingMethodOption?> {
            override fun createFromParcel(parcel: Parcel): ShippingMethodOption {
                return ShippingMethodOption(parcel)
            }

            override fun newArray(size: Int): Array<ShippingMethodOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun initialize(jObject: JsonObject) {
        label = JsonUtils.getString(jObject, "label")
        deliveryTime = JsonUtils.getString(jObject, "delivery_time")
        value = JsonUtils.getString(jObject, "value")
        // A missing shipping_fee key gives 0.0; a present value that is not a numeric primitive
        // makes Gson throw instead.
        shippingFee = if (jObject.has("shipping_fee")) {
            jObject.getAsJsonPrimitive("shipping_fee").asDouble
        } else {
            0.0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(deliveryTime)
        parcel.writeDouble(shippingFee)
    }
}
