package com.mobile.newFramework.objects.product.badges

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property is indentifier, but the JSON key is identifier.
 */
class ConfigBadge(
    @field:Expose
    @field:SerializedName("identifier")
    val indentifier: String? = null,

    @field:Expose
    @field:SerializedName("text")
    val text: String? = null,

    @field:Expose
    @field:SerializedName("background_color")
    val backgroundColor: String? = null

) : Parcelable {
    /**
     * The three strings are written in a fixed order. createFromParcel passes them back
     * positionally, so reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indentifier)
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigBadge> {
        override fun createFromParcel(parcel: Parcel): ConfigBadge {
            return ConfigBadge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigBadge?> {
            return arrayOfNulls(size)
        }
    }
}
