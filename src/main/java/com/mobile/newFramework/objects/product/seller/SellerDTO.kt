/*
 * Holds one seller's data as parsed from JSON by Gson, turns it into the domain `Seller`, and
 * carries it between Android components as a `Parcelable`. `writeToParcel` and
 * `Creator.createFromParcel` are written by hand and must walk the fields in the same order,
 * because a parcel is a flat stream with no field names. Each nullable nested object, list or
 * boxed value is preceded by an int presence flag: 0 means null, 1 means the value follows. Any
 * field added to the constructor has to be added to both methods at the same position.
 */
package com.mobile.newFramework.objects.product.seller

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import app.analytics.isNotNullOrEmpty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.reviews.Reviews
import hexcodec.ParcelBooleanWriter
import kotlinx.parcelize.parcelableCreator

data class SellerDTO(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("target")
    @set:VisibleForTesting
    var target: String? = null,
    @Expose
    @SerializedName("warranty")
    @set:VisibleForTesting
    var warranty: String? = null,
    @Expose
    @SerializedName("since")
    @set:VisibleForTesting
    var since: String? = null,
    @Expose
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @Expose
    @SerializedName("item_sold")
    val itemSold: String? = null,
    @Expose
    @SerializedName("origin")
    val origin: String? = null,
    @Expose
    @SerializedName("total")
    val mRatingCount: Int = 0,
    @Expose
    @SerializedName("average")
    val mRatingValue: Int = 0,
    @Expose
    @SerializedName("is_global")
    var isGlobal: Boolean = false,
    @Expose
    @SerializedName("shop_first")
    val isShopFirst: Boolean = false,
    @Expose
    @SerializedName("global")
    val mGlobalDTO: GlobalDTO? = null,
    @Expose
    @SerializedName("id")
    var id: Long = 0L,
    @Expose
    @SerializedName("score")
    var score: SellerScoreDTO? = null,
    @Expose
    @SerializedName("delivery_time")
    val deliveryTime: String? = null,
    @Expose
    @SerializedName("products")
    var sellerProducts: ArrayList<ProductRegular>? = null,

    @Expose
    @SerializedName("reviews")
    @set:VisibleForTesting
    var reviews: Reviews? = null,

    @Expose
    @SerializedName("total_followers")
    var totalFollowers: Long? = null,

    @Expose
    @SerializedName("is_followed")
    var isFollowed: Boolean? = null,

    @Expose
    @SerializedName("sanitised_name")
    val sanitisedSellerName: String? = null,

    @Expose
    @SerializedName("is_default")
    var isDefault: Boolean = false,
    @Expose
    @SerializedName(value = "seller_label", alternate = ["label"])
    var sellerLabel: String?=null,
    @Expose
    @SerializedName("seeAll")
    var seeAll: String?=null

    ) : Parcelable {

    /** True when the seller states a warranty (the delivery block's warranty row). */
    fun hasWarranty() = warranty.isNotNullOrEmpty()

    // Copies every field into the domain model one by one. `global` and `score` go through their
    // own mappers, and a null stays null. Products and reviews are handed over as the same object
    // references, not converted.
    fun toDomainSeller(): Seller {
        return Seller(
            name = name,
            target = target,
            warranty = warranty,
            since = since,
            isNew = isNew,
            itemSold = itemSold,
            origin = origin,
            ratingCount = mRatingCount,
            ratingValue = mRatingValue,
            isGlobal = isGlobal,
            isShopFirst = isShopFirst,
            global = mGlobalDTO?.toDomainGlobal(),
            id = id,
            score = score?.toDomainSellerScore(),
            deliveryTime = deliveryTime,
            products = sellerProducts,
            reviews = reviews,
            totalFollowers = totalFollowers,
            isFollowed = isFollowed,
            sanitisedName = sanitisedSellerName,
            isDefault = isDefault,
            sellerLabel = sellerLabel,
            seeAll = seeAll
        )
    }

    // Returning 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The stream order set here, from name through seeAll, is exactly the order `createFromParcel`
    // reads. Swapping any two writes makes every later read land on the wrong field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(target)
        out.writeString(warranty)
        out.writeString(since)
        // Booleans are written as 1 or 0. The reader treats any nonzero int as true.
        out.writeInt(if (isNew) 1 else 0)
        out.writeString(itemSold)
        out.writeString(origin)
        out.writeInt(mRatingCount)
        out.writeInt(mRatingValue)
        out.writeInt(if (isGlobal) 1 else 0)
        out.writeInt(if (isShopFirst) 1 else 0)
        // Writes a presence flag, then GlobalDTO's own fields inline, with no class name. The
        // reader checks this flag before calling GlobalDTO's creator.
        if (mGlobalDTO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mGlobalDTO.writeToParcel(out, flags)
        }
        out.writeLong(id)
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            score?.writeToParcel(out, flags)
        }
        out.writeString(deliveryTime)

        // Writes a flag, the size, and then each product through `writeParcelable`, which also
        // records the class so the reader needs a class loader. For example, two products give 1,
        // 2, p1, p2. An empty list gives 1, 0 and comes back as an empty list rather than null.
        if (sellerProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sellerProducts!!.size)
            for (product in sellerProducts!!) {
                out.writeParcelable(product, flags)
            }
        }

        // Written with no separate flag because `writeParcelable` encodes null itself, and
        // `readParcelable` then returns null.
        out.writeParcelable(reviews, flags)

        // A null follower count is kept distinct from 0 by the flag written before the long.
        if (totalFollowers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(totalFollowers!!)
        }

        // The reader expects a nonzero flag followed by one more int holding the value, nonzero
        // meaning true. So this branch must leave that pair in the stream.
        if (isFollowed == null) {
            out.writeInt(0)
        } else {
            ParcelBooleanWriter.writeBooleanAsInt(out, 1,
                    isFollowed!!
            )
        }

        out.writeString(sanitisedSellerName)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(sellerLabel)
        out.writeString(seeAll)

    }

    // Reads each value in the exact order `writeToParcel` wrote it, into locals, and only then
    // builds the object.
    class Creator : Parcelable.Creator<SellerDTO> {
        override fun createFromParcel(inParcel: Parcel): SellerDTO {
            val mName = inParcel.readString()
            val target = inParcel.readString()
            val mWarranty = inParcel.readString()
            val mSince = inParcel.readString()
            val mIsNew = inParcel.readInt() != 0
            val mItemsSold = inParcel.readString()
            val mOrigin = inParcel.readString()
            val mRatingCount = inParcel.readInt()
            val mRatingValue = inParcel.readInt()
            val mIsGlobal = inParcel.readInt() != 0
            val mIsShopFirst = inParcel.readInt() != 0
            var mGlobalDTO: GlobalDTO? = null
            if (inParcel.readInt() != 0) {
                // Uses the creator that parcelize generates for GlobalDTO, matching the inline
                // `writeToParcel` call on the write side.
                mGlobalDTO = parcelableCreator<GlobalDTO>().createFromParcel(inParcel)
            }
            val id = inParcel.readLong()
            var score: SellerScoreDTO? = null
            if (inParcel.readInt() != 0) {
                score = SellerScoreDTO.CREATOR.createFromParcel(inParcel)
            }
            val dTime = inParcel.readString()
            var sellerProductList: ArrayList<ProductRegular>? = null
            if (inParcel.readInt() != 0) {
                val size = inParcel.readInt()
                // Presizes the list from the stored count so the loop adds exactly that many
                // elements.
                sellerProductList = ArrayList(size)
                for (i in 0 until size) {
                    // SellerDTO's class loader is passed so the framework can resolve the class
                    // name that `writeParcelable` stored.
                    sellerProductList.add(inParcel.readParcelable<ProductRegular>(SellerDTO::class.java.classLoader)!!)
                }
            }
            val reviews = inParcel.readParcelable<Reviews>(SellerDTO::class.java.classLoader)
            var totalFollowers: Long? = null
            if (inParcel.readInt() != 0) {
                totalFollowers = inParcel.readLong()
            }
            var isFollowed: Boolean? = null
            if (inParcel.readInt() != 0) {
                // This second int is the boolean value, read only after a nonzero presence flag.
                isFollowed =
                        inParcel.readInt() != 0
            }
            val sanitisedSellerName = inParcel.readString()
            val isDefault = inParcel.readInt() != 0
            val label = inParcel.readString()
            val seeAll = inParcel.readString()
            // The arguments are positional, so they must follow the constructor's parameter order,
            // not the parcel order. The two orders happen to be the same here.
            return SellerDTO(
                mName, target, mWarranty, mSince, mIsNew,
                mItemsSold, mOrigin, mRatingCount, mRatingValue,
                mIsGlobal, mIsShopFirst,
                mGlobalDTO, id, score, dTime,
                sellerProductList, reviews, totalFollowers,
                isFollowed, sanitisedSellerName, isDefault, label,seeAll
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the `Parcelable.Creator`
         * contract expects.
         */
        override fun newArray(size: Int): Array<SellerDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SellerDTO> = Creator()
    }
}
