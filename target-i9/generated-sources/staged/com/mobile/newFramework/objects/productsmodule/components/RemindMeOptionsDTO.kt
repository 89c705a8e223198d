package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.RemindMeOptions

data class RemindMeOptionsDTO(
    @SerializedName("value")
    @Expose
    var value: String? = null,

    @SerializedName("text")
    @Expose
    var text: String? = null,

    var selected: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RemindMeOptionsDTO> {
        override fun createFromParcel(parcel: Parcel) = RemindMeOptionsDTO(parcel)

        override fun newArray(size: Int): Array<RemindMeOptionsDTO?> = arrayOfNulls(size)
    }

    /**
     * The domain model carries only value and text; selected is dropped here.
     */
    fun toDomainRemindMeOptions(): RemindMeOptions {
        return RemindMeOptions(
            value = value,
            text = text
        )
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: value, text, then selected as an
     * int where any non-zero value means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(text)
        out.writeInt(if (selected) 1 else 0)
    }
}
