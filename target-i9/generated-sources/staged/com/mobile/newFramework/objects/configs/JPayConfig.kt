package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JPayConfig(@SerializedName("wallet_overlay")
                 @Expose
                 var walletOverlay: String? = "") : Parcelable {

    /**
     * this() first sets the "" default, then the parceled value replaces it. That value may be
     * null.
     */
    constructor(parcel: Parcel) : this() {
        walletOverlay = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletOverlay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JPayConfig> {
        override fun createFromParcel(parcel: Parcel): JPayConfig {
            return JPayConfig(parcel)
        }

        override fun newArray(size: Int): Array<JPayConfig?> {
            return arrayOfNulls(size)
        }
    }
}
