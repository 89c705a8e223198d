package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @field:[Expose SerializedName("type")]
    var type: String? = null,
    @field:[Expose SerializedName("label")]
    var label: String? = null,
    @field:[Expose SerializedName("label_text_color")]
    var labelTextColor: String? = null,
    @field:[Expose SerializedName("label_background_color")]
    var labelBackgroundColor: String? = null,
    @field:[Expose SerializedName("text")]
    var text: String? = null,
    @field:[Expose SerializedName("info_message")]
    var infoMessage: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(label)
        writeString(labelTextColor)
        writeString(labelBackgroundColor)
        writeString(text)
        writeString(infoMessage)
    }

    class Creator : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return with(parcel) {
                OrderStatus(
                    type = readString(),
                    label = readString(),
                    labelTextColor = readString(),
                    labelBackgroundColor = readString(),
                    text = readString(),
                    infoMessage = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = Creator()
    }
}
