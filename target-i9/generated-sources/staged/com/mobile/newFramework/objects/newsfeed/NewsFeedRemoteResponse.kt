package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsFeedRemoteResponse(
    @SerializedName("feeds")
    @Expose
    var feed: List<NewsFeedRemote>?,
    @SerializedName("page")
    @Expose
    val page: NewsFeedRemotePage?,
    @SerializedName("tabs")
    @Expose
    val tabs: NewsFeedTabs?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsFeedRemoteResponse> {
            override fun createFromParcel(parcel: Parcel): NewsFeedRemoteResponse {
                return NewsFeedRemoteResponse(parcel)
            }

            override fun newArray(size: Int): Array<NewsFeedRemoteResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * All three fields are present but empty, so its parcel carries flag 1 for each and feed
         * size 0.
         */
        @VisibleForTesting
        fun none(): NewsFeedRemoteResponse {
            return NewsFeedRemoteResponse(emptyList(), NewsFeedRemotePage("", emptyList()),NewsFeedTabs("","", emptyList()))
        }
    }

    // Each nullable value is preceded by a presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<NewsFeedRemote>(size)
            for (index in 0 until size) {
                list.add(NewsFeedRemote.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else NewsFeedRemotePage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NewsFeedTabs.CREATOR.createFromParcel(parcel)
    )

    /**
     * Order is feed, page, tabs, each behind a flag of 1 or 0. The constructor reads them in that
     * order, so reordering either side misreads every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // feed is a var, so it is copied to a local to allow the smart cast and keep the null
        // check, size and items on one list.
        val feed = this.feed
        if (feed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feed.size)
            for (item in feed) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tabs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
