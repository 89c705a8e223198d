/*
 * Holds the customer's unread inbox count and optional quick-rating info, read from JSON through
 * Gson and passed between Android components as a Parcelable. The write and read code must keep
 * the same field order and the same null marker for the rating.
 */
package com.mobile.newFramework.objects.inbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.ratings.QuickRating

/**
 * Class to hold the customer notifications
 *
 * @param unreadMessages: number of unread messages
 * @param quickRating: Quick rating info
 */
data class CustomerNotifications(

        @Expose @SerializedName("inbox_unread")
        var unreadMessages: Int,

        @Expose @SerializedName("quick_rating")
        var quickRating: QuickRating? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(unreadMessages)

        val rating = quickRating

        // A leading int flag records whether a rating follows, because a null object cannot be
        // written directly.
        if (rating == null) {

            // Writing 0 means nothing more follows for this object.
            out.writeInt(0)

        } else {

            out.writeInt(1)
            rating.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerNotifications> = object : Parcelable.Creator<CustomerNotifications> {

            override fun createFromParcel(parcel: Parcel): CustomerNotifications {

                // Reads in write order: unread count first, then the flag; a flag of 1 means the
                // rating's own data comes next and is read by its creator.
                return CustomerNotifications(

                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else QuickRating.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CustomerNotifications?> {

                return arrayOfNulls(size)
            }
        }
    }
}
