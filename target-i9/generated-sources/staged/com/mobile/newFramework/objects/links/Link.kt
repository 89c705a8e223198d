package com.mobile.newFramework.objects.links

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills label from either "label" or "text"; if both keys appear, the later one wins.
 */
data class Link(
    @Expose
    @SerializedName(value = "label", alternate = ["text"])
    val label: String? = null,
    @Expose
    @SerializedName("target")
    val target: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read order in createFromParcel must match: label, then target. Otherwise the two
        // values swap.
        out.writeString(label)
        out.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
