package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveChatData(
        @SerializedName("confs")
        @Expose
        val confs: LiveChatConfs?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nested object
        val confs = this.confs
        if (confs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This is written inline rather than through writeParcelable, so no class name is
            // stored. The reader must call LiveChatConfs.CREATOR directly.
            confs.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveChatData> {
        override fun createFromParcel(parcel: Parcel): LiveChatData {
            return LiveChatData(
                    if (parcel.readInt() == 0) null else LiveChatConfs.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LiveChatData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatData> = Creator()
    }
}
