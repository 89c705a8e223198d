package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductShipping(
    @Expose
    @SerializedName("cta")
    val cta: String?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("is_not_available")
    val isNotAvailable: Boolean?,
    @Expose
    @SerializedName("is_free")
    val isFree: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here is the parcel format, and createFromParcel must read in exactly this
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(cta)
        writeString(text)
        // Nullable booleans: presence flag first, then the value as 0/1
        if (isNotAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isNotAvailable) 1 else 0)
        }
        if (isFree == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFree) 1 else 0)
        }
    }

    /**
     * Named arguments are evaluated top to bottom, matching the write order. A zero presence flag
     * skips the value read, so isFree = true is stored as 1, 1 and null as a single 0.
     */
    companion object CREATOR : Parcelable.Creator<ProductShipping> {
        override fun createFromParcel(parcel: Parcel): ProductShipping = with(parcel) {
            ProductShipping(
                cta = readString(),
                text = readString(),
                isNotAvailable = if (readInt() == 0) null else readInt() != 0,
                isFree = if (readInt() != 0) readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ProductShipping?> = arrayOfNulls(size)
    }
}
