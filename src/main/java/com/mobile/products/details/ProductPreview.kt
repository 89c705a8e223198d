/*
 * Holds the product fields a product page can show before full details load, and carries them
 * between screens in a Parcel. Factory builds previews from WidgetProduct or ProductRegular and
 * turns a preview back into ProductRegular. writeToParcel and CREATOR must stay in step, field for
 * field.
 */
package com.mobile.products.details

import android.os.Parcel
import android.os.Parcelable

import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.product.Brand
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ReviewsSummary

data class ProductPreview(
    val sku: String,
    val name: String?,
    val isFavoriteProduct: Boolean,
    val brand: String?,
    val discountPercentage: Int?,
    val price: Double?,
    val priceConverted: Double?,
    val specialPrice: Double?,
    val specialPriceConverted: Double?,
    val image: String?,
    val reviewsSummary: ReviewsSummary?,
    val isShopGlobal: Boolean,
    val imagesCount: Int
): Parcelable {
    /**
     * A preview that knows only the product's sku, as a deep link gives it; the product page loads
     * the rest.
     */
    constructor(sku: String) : this(sku, null, false, null, null, null, null, null, null, null, null, false, 0)

    /**
     * A preview built only from a sku, such as ProductPreview("ABC"), is invalid because name,
     * price and image are null.
     */
    fun isValid(): Boolean = sku.isNotEmpty()
            && null != name
            && null != price
            && null != image

    // Field order here must match the reads in CREATOR.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(name)
        // Booleans travel as 1 or 0, and any value other than 1 reads back as false.
        dest.writeInt(if (isFavoriteProduct) 1 else 0)
        dest.writeString(brand)
        // writeValue writes a type tag before the value, so nullable boxed fields come back as
        // null when they were null.
        dest.writeValue(discountPercentage)
        dest.writeValue(price)
        dest.writeValue(priceConverted)
        dest.writeValue(specialPrice)
        dest.writeValue(specialPriceConverted)
        dest.writeString(image)
        // writeValue accepts only types Parcel supports, such as Parcelable or Serializable, so
        // ReviewsSummary must be one of them.
        dest.writeValue(reviewsSummary)
        dest.writeInt(if (isShopGlobal) 1 else 0)
        dest.writeInt(imagesCount)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPreview> = object : Parcelable.Creator<ProductPreview> {
            // A null sku becomes "", so sku stays non-null after a round trip.
            override fun createFromParcel(source: Parcel): ProductPreview = ProductPreview(
                sku = source.readString() ?: "",
                name = source.readString(),
                isFavoriteProduct = 1 == source.readInt(),
                brand = source.readString(),
                discountPercentage = source.readValue(Int::class.java.classLoader) as Int?,
                price = source.readValue(Double::class.java.classLoader) as Double?,
                priceConverted = source.readValue(Double::class.java.classLoader) as Double?,
                specialPrice = source.readValue(Double::class.java.classLoader) as Double?,
                specialPriceConverted = source.readValue(Double::class.java.classLoader) as Double?,
                image = source.readString(),
                reviewsSummary = source.readValue(ReviewsSummary::class.java.classLoader) as ReviewsSummary?,
                isShopGlobal = 1 == source.readInt(),
                imagesCount = source.readInt()
            )

            override fun newArray(size: Int): Array<ProductPreview?> = arrayOfNulls(size)
        }

        /**
         * Null fields become "", 0 or 0.0, favorite is always false, and imagesCount defaults to
         * 2. With a null product, sku is "" and isValid returns false.
         */
        fun fromWidgetProduct(product: WidgetProduct?) = ProductPreview(
            sku = product?.sku ?: "",
            name = product?.name ?: "",
            isFavoriteProduct = false,
            brand = product?.brand ?: "",
            discountPercentage = product?.maxSavingPercentage ?: 0,
            price = product?.price ?: 0.0,
            priceConverted = null,
            specialPrice = product?.specialPrice ?: 0.0,
            specialPriceConverted = null,
            image = product?.image,
            reviewsSummary = null,
            isShopGlobal = product?.isShopGlobal ?: false,
            imagesCount = product?.imagesCount ?: 2
        )

        @JvmStatic
        fun fromProductRegular(regular: ProductRegular?) = ProductPreview(
            sku = regular?.sku ?: "",
            name = regular?.name,
            isFavoriteProduct = regular?.isWishList ?: false,
            brand = regular?.brandName,
            discountPercentage = regular?.maxSavingPercentage,
            price = regular?.price,
            priceConverted = regular?.priceConverted,
            specialPrice = regular?.specialPrice,
            specialPriceConverted = regular?.specialPriceConverted,
            image = regular?.imageUrl,
            reviewsSummary = regular?.reviewsSummary,
            isShopGlobal = regular?.isShopGlobal ?: false,
            imagesCount = regular?.imagesCount ?: 2
        )

        /**
         * Nulls become 0 or 0.0; for example, a null price gives 0.0. isFavoriteProduct is not
         * copied, and brand becomes a new Brand holding only its name.
         */
        fun toProductRegular(preview: ProductPreview) = ProductRegular().apply {
            sku = preview.sku
            name = preview.name
            brand = Brand().apply { name = preview.brand }
            maxSavingPercentage = preview.discountPercentage ?: 0
            price = preview.price ?: 0.0
            priceConverted = preview.priceConverted ?: 0.0
            specialPrice = preview.specialPrice ?: 0.0
            specialPriceConverted = preview.specialPriceConverted ?: 0.0
            imageUrl = preview.image
            reviewsSummary = preview.reviewsSummary
            isShopGlobal = preview.isShopGlobal
            imagesCount = preview.imagesCount
        }
    }
}
