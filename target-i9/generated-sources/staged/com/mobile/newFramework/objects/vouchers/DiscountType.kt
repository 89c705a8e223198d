package com.mobile.newFramework.objects.vouchers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcels the four fields as strings in declaration order. The private constructor reads them back
 * in that same order, so reordering either side mixes up the values.
 */
data class DiscountType(
    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("value")
    val value: String? = null,

    @Expose
    @SerializedName("amount")
    val amount: String? = null
) : Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * VouchersItem calls this creator directly, after writing its own presence flag for a discount
     * type.
     */
    companion object CREATOR : Parcelable.Creator<DiscountType> {
        override fun createFromParcel(parcel: Parcel): DiscountType {
            return DiscountType(parcel)
        }

        override fun newArray(size: Int): Array<DiscountType?> {
            return arrayOfNulls(size)
        }
    }
}
