package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveChatConfs(
        @SerializedName("url")
        @Expose
        var url: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // LiveChatData embeds this output without a type header and reads it back through CREATOR,
        // so the layout must stay a single string.
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveChatConfs> {
        override fun createFromParcel(parcel: Parcel): LiveChatConfs {
            return LiveChatConfs(parcel.readString())
        }

        override fun newArray(size: Int): Array<LiveChatConfs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatConfs> = Creator()
    }

}
