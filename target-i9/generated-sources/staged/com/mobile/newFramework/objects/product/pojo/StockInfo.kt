package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StockInfo(
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("type")
    val type: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(text)
        writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<StockInfo> {
        /**
         * These non-null assertions hold because writeToParcel writes only non-null text and type.
         * A parcel holding null here would throw.
         */
        override fun createFromParcel(parcel: Parcel): StockInfo = with(parcel) {
            StockInfo((readString()!!),
                (readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StockInfo?> = arrayOfNulls(size)
    }
}
