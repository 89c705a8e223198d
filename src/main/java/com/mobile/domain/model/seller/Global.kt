/*
 * Groups two seller text fields, read from cms_info and shipping, with an optional SellerLink, and
 * parcels them. The link is written into the same parcel by its own writeToParcel and read back by
 * SellerLink.CREATOR, so the read here depends on SellerLink reading exactly what it writes.
 */
package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

data class Global(
    @SerializedName("cms_info")
    @Expose
    val info: String?,
    @SerializedName("shipping")
    @Expose
    val shipping: String?,
    @SerializedName("link")
    @Expose
    val link: SellerLink?
) : Parcelable {

    /**
     * All-null defaults: a parcel written from this instance holds two null strings and a single 0
     * for the absent link.
     */
    constructor() : this(null, null, null)

    override fun hashCode(): Int {
        // Hashes the same three properties that the generated equals compares, so equal instances
        // share a hash code.
        return Objects.hash(info, shipping, link)
    }

    /**
     * Prints shipping as shippingInfo, not under its property name.
     */
    override fun toString(): String {
        return "Global(info=$info, shippingInfo=$shipping, link=$link)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
        parcel.writeString(shipping)
        // Presence flag, then the link itself only when present
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Global> {
        override fun createFromParcel(parcel: Parcel): Global {
            return Global(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SellerLink.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Global?> {
            return arrayOfNulls(size)
        }
    }
}
