package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetValues(
        @Expose @SerializedName("total") val total: Double = 0.0,
        @Expose @SerializedName("total_converted") val totalConverted: Double = 0.0,
        @Expose @SerializedName("sub_total") val subTotal: Double = 0.0,
        @Expose @SerializedName("sub_total_converted") val subTotalConverted: Double = 0.0,
        @Expose @SerializedName("count") val count: Int = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetValues> = WidgetValues.Creator()
    }

    class Creator : Parcelable.Creator<WidgetValues> {
        override fun createFromParcel(parcel: Parcel): WidgetValues {
            // Reads four doubles and then an int, in the order writeToParcel writes them.
            // Reordering either side silently shifts every later value, since the parcel has no
            // field names.
            return WidgetValues(
                    total = parcel.readDouble(),
                    totalConverted = parcel.readDouble(),
                    subTotal = parcel.readDouble(),
                    subTotalConverted = parcel.readDouble(),
                    count = parcel.readInt())
        }

        override fun newArray(size: Int): Array<WidgetValues?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(total)
        out.writeDouble(totalConverted)
        out.writeDouble(subTotal)
        out.writeDouble(subTotalConverted)
        out.writeInt(count)
    }
}
