package com.mobile.newFramework.objects.configs

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Parcelable CREATOR is the companion object declared below.
 */
@SuppressLint("ParcelCreator")
class SponsoredContent(
    @Expose
    @SerializedName("store_hash")
    var sponsoredHash: String? = "",

    @Expose
    @SerializedName("is_enable_catalog")
    var isCatalogEnable: Boolean = false,

    @Expose
    @SerializedName("is_enable_pdp")
    var isPdpEnable: Boolean = false,

    @Expose
    @SerializedName("is_enable_search")
    var isSearchEnable: Boolean = false,

    @Expose
    @SerializedName("first_position")
    var firstPosition: Int = -1,

    @Expose
    @SerializedName("recurrence")
    var recurrence: Int = -1,

    @Expose
    @SerializedName("is_enable_catalog_first_row")
    var isEnableCatalogFirstRow: Boolean = false
) : Parcelable {

    /**
     * Starts from the defaults via this(), then overwrites every field in exactly the order
     * writeToParcel writes them; changing one order without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        sponsoredHash = parcel.readString()
        isCatalogEnable = parcel.readByte() != 0.toByte()
        isPdpEnable = parcel.readByte() != 0.toByte()
        isSearchEnable = parcel.readByte() != 0.toByte()
        firstPosition = parcel.readInt()
        recurrence = parcel.readInt()
        isEnableCatalogFirstRow = parcel.readByte() != 0.toByte()
    }

    /**
     * Each Boolean goes out as a single byte, 1 or 0, and the reader treats any nonzero byte as
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sponsoredHash)
        parcel.writeByte(if (isCatalogEnable) 1 else 0)
        parcel.writeByte(if (isPdpEnable) 1 else 0)
        parcel.writeByte(if (isSearchEnable) 1 else 0)
        parcel.writeInt(firstPosition)
        parcel.writeInt(recurrence)
        parcel.writeByte(if (isEnableCatalogFirstRow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SponsoredContent> {
        override fun createFromParcel(parcel: Parcel): SponsoredContent {
            return SponsoredContent(parcel)
        }

        override fun newArray(size: Int): Array<SponsoredContent?> {
            return arrayOfNulls(size)
        }
    }

    // Zero-based position of the first sponsored item, or -1 when not set
    val initialPosition: () -> Int
        get() = { if (firstPosition != -1) firstPosition - 1 else -1 }
}
