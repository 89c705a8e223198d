package com.mobile.newFramework.objects.closeaccount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Translations(
    @Expose @SerializedName("button_title") val buttonTitle: String? = null,
    @Expose @SerializedName("checkbox_text") val checkboxText: String? = null,
    @Expose @SerializedName("instruction_text") val instructionText: String? = null,
    @Expose @SerializedName("instruction_title") val instructionTitle: String? = null,
    @Expose @SerializedName("reasons_placeholder") val reasonsPlaceholder: String? = null,
    @Expose @SerializedName("reasons_text") val reasonsText: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Null strings round-trip, as readString returns null and every property is nullable.
            writeString(buttonTitle)
            writeString(checkboxText)
            writeString(instructionText)
            writeString(instructionTitle)
            writeString(reasonsPlaceholder)
            writeString(reasonsText)
        }
    }

    class Creator : Parcelable.Creator<Translations> {
        /**
         * Reads positionally into the constructor, so the order must match writeToParcel;
         * reordering either side silently swaps texts.
         */
        override fun createFromParcel(parcel: Parcel) = Translations(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Translations>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Translations> = Creator()
    }
}
