package com.mobile.remote.model.jcheckout.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialised by Gson under the JSON key "code". The parcel form carries only that one nullable
 * string.
 */
data class AddVoucherModel (
    @Expose
    @SerializedName("code")
    private val code: String? = null
    ):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun toString(): String = "AddVoucherModel(code=$code)"

    companion object CREATOR : Parcelable.Creator<AddVoucherModel> {
        override fun createFromParcel(parcel: Parcel): AddVoucherModel {
            // Reads back exactly the single string written in writeToParcel, null included.
            return AddVoucherModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<AddVoucherModel?> {
            return arrayOfNulls(size)
        }
    }
}
