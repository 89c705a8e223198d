package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both counts are non-null ints, so the parcel carries no presence flags.
 */
data class Cart(
    @field:Expose
    @field:SerializedName("quantity")
    var quantity: Int,
    @field:Expose
    @field:SerializedName("max_allowed_quantity")
    var maxAllowedQuantity: Int
) : Parcelable {

    /**
     * quantity is written before maxAllowedQuantity. createFromParcel reads them positionally in
     * constructor order, so the two must stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(maxAllowedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            return Cart(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }
}
