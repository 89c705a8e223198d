package com.mobile.newFramework.objects.valtavio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.badges.Badge

data class ValtaVioBanner(
        @SerializedName(value = "image")
        @Expose
        val image: String? = null,
        @SerializedName(value = "badge")
        @Expose
        val badge: Badge? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is image, then a 0/1 flag, then the badge's own fields only when the flag is 1.
     * createFromParcel must read in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        badge.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValtaVioBanner> = object : Parcelable.Creator<ValtaVioBanner> {
            override fun createFromParcel(parcel: Parcel): ValtaVioBanner {
                val image = parcel.readString()
                // The badge has no class name in the parcel, so its CREATOR is called directly. A
                // flag of 0 yields null without reading further.
                val badge = if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel)

                return ValtaVioBanner(
                        image = image,
                        badge = badge
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ValtaVioBanner>(size)
        }
    }
}
