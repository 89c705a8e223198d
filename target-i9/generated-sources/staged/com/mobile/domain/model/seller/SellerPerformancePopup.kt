package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson uses it, and
 * missing keys stay empty strings.
 */
class SellerPerformancePopup(
    @Expose
    @SerializedName("title")
    var title: String = "",

    @Expose
    @SerializedName("text")
    var text: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SellerPerformancePopup) {
            return false
        }

        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    /**
     * A 31-based combination of both fields. For title "a" and text "" this gives 97 * 31 + 0 =
     * 3007.
     */
    override fun hashCode(): Int = title.hashCode().times(31) + text.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
    }

    class SellerPerformancePopupCreator: Parcelable.Creator<SellerPerformancePopup> {

        override fun createFromParcel(parcel: Parcel): SellerPerformancePopup {
            // The !! throws if a null string is read. writeToParcel always writes both non-null
            // fields.
            return SellerPerformancePopup(
                title = parcel.readString()!!,
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SellerPerformancePopup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerPerformancePopup> = SellerPerformancePopupCreator()
    }

    override fun toString(): String {
        return "SellerPerformancePopup(" +
                "title=$title, " +
                "text=$text" +
                ")"
    }
}
