package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields have no names in the parcel, so createFromParcel must read them in the same order that
 * writeToParcel writes them.
 */
data class NewsFeedTabs(
    @Expose
    @SerializedName("md5")
    val md5: String,
    @Expose
    @SerializedName("message_tabs_updated")
    val messageTabsUpdated: String,
    @Expose
    @SerializedName("list")
    val list: List<NewsFeedTab>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(md5)
            writeString(messageTabsUpdated)
            // The count goes first so the reader knows how many tabs follow; each tab is written
            // inline with no null marker.
            writeInt(list.size)
            for (tab in list) {
                tab.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NewsFeedTabs> {
        override fun createFromParcel(parcel: Parcel): NewsFeedTabs {
            // The non-null assertions hold because writeToParcel always writes these two non-null
            // strings first.
            val md5 = parcel.readString()!!
            val messageTabsUpdated = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<NewsFeedTab>(size)
            repeat(size) { list.add(NewsFeedTab.CREATOR.createFromParcel(parcel)) }
            return NewsFeedTabs(
                md5 = md5,
                messageTabsUpdated = messageTabsUpdated,
                list = list,
            )
        }

        override fun newArray(size: Int): Array<NewsFeedTabs?> {
            return arrayOfNulls(size)
        }
    }
}
