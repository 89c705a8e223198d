package com.mobile.remote.model.jcheckout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Shipment(
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("fulfillment")
        val fulfillment: String? = null,
        @Expose
        @SerializedName("text")
        val text: String? = null,
        @Expose
        @SerializedName("text_formatted")
        val textFormatted: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in constructor order; createFromParcel reads them back by position,
     * so adding or reordering a field must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.title)
        dest.writeString(this.fulfillment)
        dest.writeString(this.text)
        dest.writeString(this.textFormatted)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<Shipment> = object : Parcelable.Creator<Shipment> {
            // Reads in the exact order writeToParcel wrote; writeString and readString keep nulls,
            // so absent fields come back null.
            override fun createFromParcel(source: Parcel): Shipment {
                return Shipment(source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Shipment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
