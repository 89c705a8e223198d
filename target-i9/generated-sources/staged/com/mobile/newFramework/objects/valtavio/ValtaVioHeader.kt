package com.mobile.newFramework.objects.valtavio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "image_url" maps to image, and any of the three fields may be absent and stay null.
 */
data class ValtaVioHeader(
        @SerializedName(value = "image_url")
        @Expose
        val image: String? = null,
        @SerializedName(value = "text")
        @Expose
        val text: String? = null,
        @SerializedName(value = "see_more_text")
        @Expose
        val seeMoreText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These are three strings in fixed order. writeString accepts null and readString returns it,
     * so no presence flags are needed, but reads must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(text)
        dest.writeString(seeMoreText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValtaVioHeader> {
            override fun createFromParcel(parcel: Parcel): ValtaVioHeader {
                val image = parcel.readString()
                val text = parcel.readString()
                val seeMoreText = parcel.readString()

                return ValtaVioHeader(
                        image = image,
                        text = text,
                        seeMoreText = seeMoreText
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ValtaVioHeader>(size)
        }
    }
}
