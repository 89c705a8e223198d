/*
 * Holds one catalog filter entry that Gson fills from the JSON keys named in its annotations, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the five strings
 * in a fixed order and Creator reads them back positionally in that same order, so the two must
 * change together.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CatalogFilterResponse(
        @SerializedName("key")
        @Expose
        val key: String,

        @SerializedName("value")
        @Expose
        val value: String,

        @SerializedName("label")
        @Expose
        val label: String,

        @SerializedName("reset_url_params")
        @Expose
        val resetUrlParams: String,

        @SerializedName("url_params")
        @Expose
        val urlParams: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeString(this.value)
        parcel.writeString(this.label)
        parcel.writeString(this.resetUrlParams)
        parcel.writeString(this.urlParams)
    }

    class Creator : Parcelable.Creator<CatalogFilterResponse> {

        override fun createFromParcel(parcel: Parcel): CatalogFilterResponse {
            // Every field is required, so a null string read from the parcel makes the !! throw
            // instead of building a partial object.
            return CatalogFilterResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CatalogFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Exposed as a static field so the Android framework can find it when unparceling.
         */
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<CatalogFilterResponse> = Creator()
    }
}
