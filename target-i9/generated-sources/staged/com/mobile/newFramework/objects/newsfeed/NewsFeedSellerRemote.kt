package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsFeedSellerRemote(
    @SerializedName("id")
    @Expose
    val id: Long?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("is_followed")
    @Expose
    val isFollowed: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsFeedSellerRemote> {
            override fun createFromParcel(parcel: Parcel): NewsFeedSellerRemote {
                return NewsFeedSellerRemote(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedSellerRemote?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any nonzero int reads as present or true, matching the 1s the writer emits.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Each nullable field is written as a presence flag and then its value, so null, false and
     * true become [0], [1, 0] and [1, 1]. The constructor reads them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }

        parcel.writeString(name)

        if (isFollowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
