package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetFreeShipping(
    @SerializedName("is_eligible")
    @Expose
    val isEligible: Boolean,
    @SerializedName("overlay")
    @Expose
    val cartOverlay: WidgetOverlay? = null,
    @SerializedName("text")
    @Expose
    val text: String,
    @SerializedName("text_value")
    @Expose
    val textValue: Double? = null,
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("type")
    @Expose
    val type: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A nonzero int means true or
     * "value present". A null string read fails the `as String` cast.
     */
    private constructor(source: Parcel) : this(
        source.readInt() != 0,
        if (source.readInt() == 0) null else WidgetOverlay.CREATOR.createFromParcel(source),
        source.readString() as String,
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString() as String,
        source.readString() as String
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        with(writeParcel) {
            writeInt((if (isEligible) 1 else 0))
            // A 0/1 marker comes before each nullable field so the reader knows whether a value
            // follows.
            if (cartOverlay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cartOverlay.writeToParcel(writeParcel, flags)
            }
            writeString(text)
            if (textValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(textValue)
            }
            writeString(title)
            writeString(type)

        }
    }

    class Creator : Parcelable.Creator<WidgetFreeShipping> {
        override fun createFromParcel(parcel: Parcel): WidgetFreeShipping {
            return WidgetFreeShipping(parcel)
        }

        override fun newArray(size: Int): Array<WidgetFreeShipping?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetFreeShipping> = Creator()
    }
}
