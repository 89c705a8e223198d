/*
 * Holds one URL taken from a JSON response and carries it through a Parcel as a single string.
 */
package com.mobile.newFramework.objects.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NonceResponse(
    @Expose
    @SerializedName("url")
    var url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonceResponse> = object : Parcelable.Creator<NonceResponse> {
            // orEmpty turns a null read into an empty string, since url is declared non-null.
            override fun createFromParcel(parcel: Parcel): NonceResponse = NonceResponse(url = parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<NonceResponse?> = arrayOfNulls(size)
        }
    }

}
