package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so the parcel carries no presence markers. The layout is an int, then a
 * string, then a double.
 */
data class SummaryEntry(
        @SerializedName("is_discount")
        @Expose
        val isDiscount: Boolean,

        @SerializedName("text")
        @Expose
        val text: String,

        @SerializedName("value")
        @Expose
        val value: Double
) : Parcelable {

        companion object CREATOR : Parcelable.Creator<SummaryEntry> {
                override fun createFromParcel(parcel: Parcel): SummaryEntry {
                        // The read order must match writeToParcel: isDiscount, text, value.
                        return SummaryEntry(
                                isDiscount = parcel.readInt() != 0,
                                text = parcel.readString()!!,
                                value = parcel.readDouble()
                        )
                }

                override fun newArray(size: Int): Array<SummaryEntry?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // The Boolean is stored as 1 or 0. Reading treats any nonzero int as true.
                out.writeInt(if (isDiscount) 1 else 0)
                out.writeString(text)
                out.writeDouble(value)
        }
}
