/*
 * Holds sponsored product results that Gson fills from JSON, and passes them through an Android
 * Parcel. writeToParcel writes the count, the referrer URL and the product list, and the Parcel
 * constructor must read them back in that same order.
 */
package com.mobile.newFramework.objects.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductSponsored

class SponsoredList(

    @SerializedName("product_count")
    @Expose
    var totalProducts: Int = -1,

    @SerializedName("referrer_url")
    @Expose
    var referrerUrl: String? = "",

    @SerializedName("results")
    @Expose
    var sponsoredProducts: List<ProductSponsored>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        totalProducts = parcel.readInt()
        referrerUrl = parcel.readString()
        sponsoredProducts = ArrayList()
        // readList appends into the list it is given, so an empty list is created first; a null
        // list written by writeList comes back as an empty one.
        parcel.readList(sponsoredProducts as ArrayList<ProductSponsored>, ProductSponsored::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalProducts)
        parcel.writeString(referrerUrl)
        parcel.writeList(sponsoredProducts)
    }

    companion object CREATOR : Parcelable.Creator<SponsoredList> {
        override fun createFromParcel(parcel: Parcel): SponsoredList = SponsoredList(parcel)
        override fun newArray(size: Int): Array<SponsoredList?>  = arrayOfNulls(size)
    }
}
