package com.mobile.remote.model.jcheckout.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "total" to this field. It stays a string, so no number parsing happens
 * here.
 */
data class CreateOrderModel (
    @Expose
    @SerializedName("total")
    private val total: String? = null
    ):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun toString(): String = "CreateOrderModel(code=$total)"

    companion object CREATOR : Parcelable.Creator<CreateOrderModel> {
        override fun createFromParcel(parcel: Parcel): CreateOrderModel {
            // Mirrors writeToParcel: one nullable string and nothing else.
            return CreateOrderModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
