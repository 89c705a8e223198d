package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetSeller(@Expose @SerializedName("name") var name: String? = null,
                              @Expose @SerializedName(value = "seller_label", alternate = arrayOf("label")) var sellerLabel: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetSeller> = WidgetSeller.Creator()
    }

    class Creator : Parcelable.Creator<WidgetSeller> {
        override fun createFromParcel(parcel: Parcel): WidgetSeller {
            // Reads name, then sellerLabel, in the order writeToParcel writes them. Swapping
            // either side swaps the two values, and either may come back null.
            return WidgetSeller(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WidgetSeller?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(sellerLabel)
    }
}
