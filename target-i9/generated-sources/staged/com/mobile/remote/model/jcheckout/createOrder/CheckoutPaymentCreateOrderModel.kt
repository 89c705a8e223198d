package com.mobile.remote.model.jcheckout.createOrder

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentCreateOrderModel(
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Expose
        @SerializedName("method")
        val method: String? = null,
        @Expose
        @SerializedName("fields")
        val fields: ContentValues? = null,
        @Expose
        @SerializedName("whitelisted_domains")
        val whitelistedDomains: List<String>? = null,
        @Expose
        @SerializedName("whitelisted_schemes")
        val whitelistedSchemes: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly: url, method, fields, domains, schemes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        dest.writeString(this.method)
        dest.writeParcelable(this.fields, flags)
        // A null list survives the round trip as null; a non-null list comes back as an ArrayList.
        dest.writeStringList(this.whitelistedDomains)
        dest.writeStringList(this.whitelistedSchemes)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<CheckoutPaymentCreateOrderModel> = object : Parcelable.Creator<CheckoutPaymentCreateOrderModel> {
            override fun createFromParcel(source: Parcel): CheckoutPaymentCreateOrderModel {
                return CheckoutPaymentCreateOrderModel(source.readString(), source.readString(),
                        source.readParcelable<ContentValues>(CheckoutPaymentCreateOrderModel::class.java.classLoader),
                        source.createStringArrayList(), source.createStringArrayList())
            }

            override fun newArray(size: Int): Array<CheckoutPaymentCreateOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
