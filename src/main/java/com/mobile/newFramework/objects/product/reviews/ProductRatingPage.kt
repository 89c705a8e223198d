/*
 * Groups a product, a star size range, reviews and rating totals from one response, and parcels
 * them as a unit. The product, star size and ratings each get an int flag first: 1 when present,
 * followed by that object's own fields, or 0 when null. Reviews go through writeParcelable
 * instead. The CREATOR reads the four slots in exactly the order they are written, so adding or
 * reordering a field needs the same change on both sides.
 */
package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductRatingPage(

    @Expose @SerializedName("product")
        val productRating: ProductRating?,

    @Expose @SerializedName("stars_size")
        val starsSize: StarSize?,

    @Expose @SerializedName("reviews")
        val reviews: Reviews?,

    @Expose @SerializedName("ratings")
        val ratings: Ratings?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {

        productRating?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        starsSize?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // This slot relies on Parcel's own null and class encoding rather than a flag, so the
        // reader must call readParcelable with a class loader at this exact position.
        dest.writeParcelable(reviews, flags)

        ratings?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRatingPage> = object : Parcelable.Creator<ProductRatingPage> {
            override fun createFromParcel(source: Parcel): ProductRatingPage {
                return ProductRatingPage(
                    if (source.readInt() == 0) null else ProductRating.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else StarSize.CREATOR.createFromParcel(source),
                    source.readParcelable(ProductRatingPage::class.java.classLoader),
                    if (source.readInt() == 0) null else Ratings.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ProductRatingPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
