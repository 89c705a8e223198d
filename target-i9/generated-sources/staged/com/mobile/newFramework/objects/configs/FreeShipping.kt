package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FreeShipping(

        @SerializedName("shop_first")
        @Expose
        var isShopFirst: Boolean = false,

        @SerializedName("shop_global")
        @Expose
        var isShopGlobal: Boolean = false,

        @SerializedName("shop_first_label")
        @Expose
        var shopFirstLabel: String? = "",

        @SerializedName("shop_first_overlay")
        @Expose
        var shopFirstOverlay: String? = ""
) : Parcelable {
    /**
     * Reads the two flag bytes, then the label and overlay, matching writeToParcel's order
     * exactly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString())

    /**
     * A null label or overlay is written as null and read back as null, not as the "" default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as single bytes. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isShopFirst) 1 else 0)
        parcel.writeByte(if (isShopGlobal) 1 else 0)
        parcel.writeString(shopFirstLabel)
        parcel.writeString(shopFirstOverlay)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "FreeShipping(isShopFirst=$isShopFirst, isShopGlobal=$isShopGlobal, shopFirstLabel=$shopFirstLabel, shopFirstOverlay=$shopFirstOverlay)"
    }

    companion object CREATOR : Parcelable.Creator<FreeShipping> {
        override fun createFromParcel(parcel: Parcel): FreeShipping {
            return FreeShipping(parcel)
        }

        override fun newArray(size: Int): Array<FreeShipping?> {
            return arrayOfNulls(size)
        }
    }
}
