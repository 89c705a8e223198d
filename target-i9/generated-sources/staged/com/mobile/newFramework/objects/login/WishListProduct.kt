package com.mobile.newFramework.objects.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The parcel holds only the sku string, so createFromParcel reads back exactly that single value.
 */
data class WishListProduct(
    @Expose @SerializedName("sku") var sku: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sku)
    }

    companion object CREATOR : Parcelable.Creator<WishListProduct> {
        override fun createFromParcel(parcel: Parcel): WishListProduct {
            return WishListProduct(parcel.readString())
        }

        override fun newArray(size: Int): Array<WishListProduct?> {
            return arrayOfNulls(size)
        }
    }
}
