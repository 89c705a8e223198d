package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionItem(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("target")
    val target: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * All three strings may be null, and writeString and readString carry null through unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeString(label)
        writeString(target)
    }

    companion object CREATOR : Parcelable.Creator<PromotionItem> {
        /**
         * Arguments are positional, so type, label and target must be read in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): PromotionItem = with(parcel) {
            PromotionItem((readString()),
                (readString()),
                (readString())
            )
        }

        override fun newArray(size: Int): Array<PromotionItem?> = arrayOfNulls(size)
    }
}
