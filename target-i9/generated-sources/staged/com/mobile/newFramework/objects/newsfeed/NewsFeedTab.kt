package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsFeedTab(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("is_default")
    @Expose
    val isDefault: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsFeedTab> {
            override fun createFromParcel(parcel: Parcel): NewsFeedTab {
                return NewsFeedTab(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings use !!, so a null at either position throws. The writer only stores the
     * non-null properties, so its own output reads back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
