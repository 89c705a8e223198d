package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetOverlay(
    @SerializedName("text")
    @Expose
    val text: String,
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("actions")
    @Expose
    val actions: List<ProductAction>? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel's order: text, title, then a 0/1 marker and, when 1, a count followed
     * by that many actions.
     */
    private constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        if (source.readInt() == 0) null else ArrayList<ProductAction>().apply {
            val len = source.readInt()
            var i = 0
            while (i != len) {
                add(ProductAction.CREATOR.createFromParcel(source))
                i += 1
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        with(writeParcel) {
            writeString(text)
            writeString(title)
            if (actions == null) {
                writeInt(0)
            } else {
                // An empty list writes marker 1 and count 0, so it reads back as an empty list
                // rather than null.
                writeInt(1)
                writeInt(actions.size)
                actions.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<WidgetOverlay> {
        override fun createFromParcel(parcel: Parcel): WidgetOverlay {
            return WidgetOverlay(parcel)
        }

        override fun newArray(size: Int): Array<WidgetOverlay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetOverlay> = Creator()
    }
}
