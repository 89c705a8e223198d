/*
 * Represents a ProductMultiple marked as sponsored that also carries an ad info string, optional
 * tracking URLs and an optional position. It parcels as the full parent record followed by its own
 * fields. It rebuilds by reading the parent record first, constructing the sponsored product from
 * what follows, then copying the parent's field values across by reflection.
 */
package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Modifier

class ProductSponsored(
    @Expose
    @SerializedName("mabaya_ad_info")
    var adInfo: String? = "",
    @Expose
    @SerializedName("sponsored")
    val sponsoredProductsInfo: SponsoredProductsInfo? = null,
    var sponsoredProductPosition: Int? = null
) : ProductMultiple() {

    init {
        // Set for every instance built through this constructor.
        this.isSponsored = true
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The parent's fields (sku, prices, simples ...) come first, then the sponsored ones.
        super.writeToParcel(out, flags)
        writeString(adInfo)
        if (sponsoredProductsInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sponsoredProductsInfo.writeToParcel(out, flags)
        }
        val position = sponsoredProductPosition
        if (position == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(position)
        }
    }


    companion object CREATOR : Parcelable.Creator<ProductSponsored> {
        override fun createFromParcel(parcel: Parcel): ProductSponsored = with(parcel) {
            // Must come first because the parent's data precedes the sponsored fields in the
            // parcel.
            val parent = ProductMultiple.CREATOR.createFromParcel(this)
            // The copy runs after construction, so any inherited field set by a constructor or
            // init is replaced by the value read into parent.
            ProductSponsored((readString()),
                if (readInt() == 0) null else SponsoredProductsInfo.CREATOR.createFromParcel(this),
                if (readInt() != 0) readInt() else null).also { product ->
                // Copies every instance field of the parent read above into the sponsored product, class by class.
                generateSequence<Class<*>>(ProductMultiple::class.java) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filterNot { Modifier.isStatic(it.modifiers) }.forEach { it.isAccessible = true; it.set(product, it.get(parent)) }
            }
        }

        override fun newArray(size: Int): Array<ProductSponsored?> = arrayOfNulls(size)
    }
}
