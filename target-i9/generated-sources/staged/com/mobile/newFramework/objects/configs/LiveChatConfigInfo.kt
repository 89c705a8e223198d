package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveChatConfigInfo(
        @SerializedName("config_request")
        @Expose
        val configRequest: String? = "",

        @SerializedName("provider")
        @Expose
        val chatProvider: String? = "",

        @SerializedName("is_enable_pdv")
        @Expose
        val isChatEnabledOnPdv: Boolean? = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(configRequest)
        out.writeString(chatProvider)
        // A presence flag precedes the nullable boolean value
        out.writeInt(isChatEnabledOnPdv.let { if (it == null) 0 else { out.writeInt(1); if (it) 1 else 0 } })
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveChatConfigInfo> {
        override fun createFromParcel(parcel: Parcel): LiveChatConfigInfo {
            return LiveChatConfigInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LiveChatConfigInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatConfigInfo> = Creator()
    }
}
