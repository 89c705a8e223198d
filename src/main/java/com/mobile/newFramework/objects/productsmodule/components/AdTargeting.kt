/*
 * Holds six lists of targeting strings from the category, brand, seller, mlp, search_term and
 * price keys, and moves them through a Parcel. Each list is written as its size followed by its
 * strings, in constructor parameter order. The Parcel constructor reads the six blocks back in
 * that same order, so both sides must change together.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdTargeting(

        @SerializedName("category")
        @Expose
        var categoryTargets: ArrayList<String>,

        @SerializedName("brand")
        @Expose
        var brandTargets: ArrayList<String>,

        @SerializedName("seller")
        @Expose
        var sellerTargets: ArrayList<String>,

        @SerializedName("mlp")
        @Expose
        var mlpTargets: ArrayList<String>,

        @SerializedName("search_term")
        @Expose
        var searchTargets: ArrayList<String>,

        @SerializedName("price")
        @Expose
        var priceTargets: ArrayList<String>
): Parcelable {

    /**
     * Each block reads a count, then that many strings. It inserts at index it, which equals the
     * current size, so items keep their written order. A null string becomes empty. For example, a
     * count of 2 followed by a and b gives [a, b].
     */
    constructor(parcel: Parcel) : this(
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            },
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            },
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            },
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            },
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            },
            arrayListOf<String>().apply {
                repeat(parcel.readInt()) {
                    add(it, parcel.readString().orEmpty() )}
            })

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No null marker is written, so every list must be non-null here. An empty list writes only a
     * size of 0 and is read back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryTargets.size)
        categoryTargets.forEach { item ->
            parcel.writeString(item)
        }

        parcel.writeInt(brandTargets.size)
        brandTargets.forEach { item ->
            parcel.writeString(item)
        }

        parcel.writeInt(sellerTargets.size)
        sellerTargets.forEach { item ->
            parcel.writeString(item)
        }

        parcel.writeInt(mlpTargets.size)
        mlpTargets.forEach { item ->
            parcel.writeString(item)
        }

        parcel.writeInt(searchTargets.size)
        searchTargets.forEach { item ->
            parcel.writeString(item)
        }

        parcel.writeInt(priceTargets.size)
        priceTargets.forEach { item ->
            parcel.writeString(item)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdTargeting> {
        override fun createFromParcel(parcel: Parcel): AdTargeting {
            return AdTargeting(parcel)
        }

        override fun newArray(size: Int): Array<AdTargeting?> {
            return arrayOfNulls(size)
        }
    }
}
