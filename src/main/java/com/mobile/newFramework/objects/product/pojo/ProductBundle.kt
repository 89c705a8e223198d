/*
 * Holds a product bundle, read from JSON through Gson: a description, a discount badge, price and
 * savings strings with their labels, and the products inside it. It also travels between Android
 * components as a Parcelable. All properties are non-null, so nothing is written with a null
 * marker, and createFromParcel reads back in exactly the order writeToParcel writes.
 */
package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.badges.Badge

data class ProductBundle(

    @Expose
    @SerializedName("desc")
    val description: String,

    @Expose
    @SerializedName("discount_badge")
    val discountBadge: Badge,

    @Expose
    @SerializedName("price")
    val price: String,

    @Expose
    @SerializedName("savings")
    val savings: String,

    @Expose
    @SerializedName("savings_label")
    val savingsLabel: String,

    @Expose
    @SerializedName("bundle_price_label")
    val bundlePriceLabel: String,

    @Expose
    @SerializedName("item_price_label")
    val itemPriceLabel: String,

    @Expose
    @SerializedName("products")
    val products: List<ProductComplete>,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // The badge is written inline with no class name, and it is read back at the same position
        // through Badge.CREATOR.
        discountBadge.writeToParcel(parcel, flags)
        parcel.writeString(price)
        parcel.writeString(savings)
        parcel.writeString(savingsLabel)
        parcel.writeString(bundlePriceLabel)
        parcel.writeString(itemPriceLabel)
        // The count comes before the items, so the reader can size its ArrayList and know when to
        // stop.
        parcel.writeInt(products.size)
        products.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBundle> = object : Parcelable.Creator<ProductBundle> {
            override fun createFromParcel(parcel: Parcel): ProductBundle {
                // These assertions match the non-null constructor parameters. A null string at any
                // of these positions throws instead of building a bundle.
                val description = parcel.readString()!!
                val discountBadge = Badge.CREATOR.createFromParcel(parcel)
                val price = parcel.readString()!!
                val savings = parcel.readString()!!
                val savingsLabel = parcel.readString()!!
                val bundlePriceLabel = parcel.readString()!!
                val itemPriceLabel = parcel.readString()!!
                val size = parcel.readInt()
                val products = ArrayList<ProductComplete>(size).apply {
                    for (i in 0 until size)
                        // Each product is read with this class's loader so that ProductComplete
                        // can be resolved. A null entry would throw here.
                        add(parcel.readParcelable(ProductBundle::class.java.classLoader)!!)
                }

                return ProductBundle(description, discountBadge, price, savings, savingsLabel, bundlePriceLabel, itemPriceLabel, products)
            }

            override fun newArray(size: Int): Array<ProductBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
