package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryType(@Expose @SerializedName("title") val title: String?,
                        @Expose @SerializedName("text") val text: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as-is, and readString restores them as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryType> = object : Parcelable.Creator<DeliveryType> {
            override fun createFromParcel(source: Parcel): DeliveryType {
                // Fields are read in the order they were written: title, then text.
                return DeliveryType(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<DeliveryType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
