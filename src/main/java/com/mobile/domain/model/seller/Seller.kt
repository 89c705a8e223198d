/*
 * Holds one seller as Gson reads it from JSON, with each field tied to a JSON key by its
 * SerializedName annotation, and carries it between Android components as a Parcelable. Gson fills
 * the fields by reflection. The parcel creator rebuilds a seller through the full constructor.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: values go in one fixed order,
 * and nullable nested objects, the product list and the boxed follower values each get a leading
 * int flag, 0 for null and 1 for present. Outside the class, only the follower count and the
 * follow state can change after construction.
 */
package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import app.analytics.isNotNullOrEmpty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.reviews.Reviews
import hexcodec.ParcelBooleanWriter
import java.util.Objects

/**
 * POJO for Seller
 */
class Seller : Parcelable {

    @Expose @SerializedName("name")
    var name: String?
        private set

    @Expose @SerializedName("target")
    var target: String?
        private set

    @Expose @SerializedName("warranty")
    var warranty: String?
        private set

    @Expose @SerializedName("since")
    var since: String?
        private set

    /**
     * Private and never exposed; it appears only in toString and the parcel, and equals and
     * hashCode ignore it.
     */
    @Expose @SerializedName("is_new")
    private val isNew: Boolean

    @Expose @SerializedName("item_sold")
    val itemSold: String?

    @Expose @SerializedName("origin")
    val origin: String?

    @Expose @SerializedName("total")
    private val mRatingCount: Int

    /**
     * Together with mRatingCount (JSON "total") this is one of the plain Int fields equals
     * compares; a missing key leaves the 0 set by the no-argument constructor.
     */
    @Expose @SerializedName("average")
    private val mRatingValue: Int

    @Expose @SerializedName("is_global")
    var isGlobal: Boolean
        private set

    @Expose @SerializedName("shop_first")
    private val isShopFirst: Boolean

    /**
     * Nullable nested object. In the parcel it follows a presence flag, so createFromParcel knows
     * whether to call Global.CREATOR.
     */
    @Expose @SerializedName("global")
    private var mGlobal: Global?

    @Expose @SerializedName("id")
    var id: Long = 0
        private set

    /**
     * Null when no score was parsed. In the parcel a presence flag comes before SellerScore's own
     * layout, so Seller's layout depends on SellerScore's field order too.
     */
    @Expose @SerializedName("score")
    var score: SellerScore?
        private set

    @Expose @SerializedName("delivery_time")
    private var deliveryTime: String?

    @Expose @SerializedName("products")
    var sellerProducts: ArrayList<ProductRegular>?
        private set

    @Expose @SerializedName("reviews")
    var reviews: Reviews?
        private set

    /**
     * Has a public setter, unlike most fields, and updateFollowersCount also changes it. It is a
     * boxed Long, so null survives parcelling through its own flag.
     */
    @Expose @SerializedName("total_followers")
    var totalFollowers: Long?

    @Expose @SerializedName("is_followed")
    var isFollowed: Boolean?

    @Expose @SerializedName("sanitised_name")
    val sanitisedSellerName: String?

    @Expose @SerializedName("is_default")
    var isDefault: Boolean
        private set

    /**
     * Gson accepts either "seller_label" or "label" when reading, but writes only "seller_label"
     * when serializing.
     */
    @Expose
    @SerializedName(value = "seller_label", alternate = ["label"])
    private var sellerLabel: String?

    @Expose @SerializedName("seeAll")
    var seeAll: String?
        private set

    /**
     * Sets every field to null, false or zero. Gson can build instances through this constructor,
     * so keys missing from the JSON keep these values.
     */
    constructor() : this(
        name = null,
        target = null,
        warranty = null,
        since = null,
        isNew = false,
        itemSold = null,
        origin = null,
        ratingCount = 0,
        ratingValue = 0,
        isGlobal = false,
        isShopFirst = false,
        global = null,
        id = 0,
        score = null,
        deliveryTime = null,
        products = null,
        reviews = null,
        totalFollowers = null,
        isFollowed = null,
        sanitisedName = null,
        isDefault = false,
        sellerLabel = null,
        seeAll = null
    )

    /**
     * Assigns each argument straight to its field with no checks, so the products list and nested
     * objects stay shared with the caller. createFromParcel calls it by position, so the parameter
     * order must match that call.
     */
    constructor(
        name: String?,
        target: String?,
        warranty: String?,
        since: String?,
        isNew: Boolean,
        itemSold: String?,
        origin: String?,
        ratingCount: Int,
        ratingValue: Int,
        isGlobal: Boolean,
        isShopFirst: Boolean,
        global: Global?,
        id: Long,
        score: SellerScore?,
        deliveryTime: String?,
        products: ArrayList<ProductRegular>?,
        reviews: Reviews?,
        totalFollowers: Long?,
        isFollowed: Boolean?,
        sanitisedName: String?,
        isDefault: Boolean,
        sellerLabel: String?,
        seeAll: String?
    ) {
        this.name = name
        this.target = target
        this.warranty = warranty
        this.since = since
        this.isNew = isNew
        this.itemSold = itemSold
        this.origin = origin
        this.mRatingCount = ratingCount
        this.mRatingValue = ratingValue
        this.isGlobal = isGlobal
        this.isShopFirst = isShopFirst
        this.mGlobal = global
        this.id = id
        this.score = score
        this.deliveryTime = deliveryTime
        this.sellerProducts = products
        this.reviews = reviews
        this.totalFollowers = totalFollowers
        this.isFollowed = isFollowed
        this.sanitisedSellerName = sanitisedName
        this.isDefault = isDefault
        this.sellerLabel = sellerLabel
        this.seeAll = seeAll
    }

    /**
     * Check if the seller has a warranty
     *
     * @return boolean that informs if this seller has a warranty or not.
     */
    fun hasWarranty() = warranty.isNotNullOrEmpty()

    /** Records the follow state that a follow or unfollow answer gave. */
    fun updateFollowing(isFollowing: Boolean) {
        isFollowed = isFollowing
    }

    /** Records the follower count that a follow or unfollow answer gave. */
    fun updateFollowersCount(followersCount: Long?) {
        totalFollowers = followersCount
    }

    /**
     * Two sellers are equal when rating count, rating value, isGlobal, name, target, warranty,
     * mGlobal, score and deliveryTime all match. Id, products, reviews, follow data and the other
     * fields do not count, so sellers that differ only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        other as Seller
        // Negated chain of inequality checks: a single differing field makes the whole result
        // false. Nested mGlobal and score compare through their own equals.
        return !(mRatingCount != other.mRatingCount
                || mRatingValue != other.mRatingValue
                || isGlobal != other.isGlobal
                || name != other.name
                || target != other.target
                || warranty != other.warranty
                || mGlobal != other.mGlobal
                || score != other.score
                || deliveryTime != other.deliveryTime)
    }

    /**
     * Hashes exactly the nine fields equals compares, so equal sellers always share a hash code;
     * change both methods together.
     */
    override fun hashCode() = Objects.hash(name, target, warranty, mRatingCount, mRatingValue, isGlobal, mGlobal, score, deliveryTime)

    /**
     * Includes the whole products list and reviews through their own toString, so the output grows
     * with the number of products.
     */
    override fun toString() =
        "Seller(name=$name, target=$target, warranty=$warranty, since=$since, isNew=$isNew" +
                ", itemSold=$itemSold, origin=$origin, mRatingCount=$mRatingCount, mRatingValue=$mRatingValue" +
                ", isGlobal=$isGlobal, isShopFirst=$isShopFirst, mGlobal=$mGlobal, id=$id" +
                ", score=$score, deliveryTime=$deliveryTime, sellerProducts=$sellerProducts, reviews=$reviews" +
                ", totalFollowers=$totalFollowers, isFollowed=$isFollowed, sanitisedSellerName=$sanitisedSellerName" +
                ", isDefault=$isDefault, sellerLabel=$sellerLabel, seeAll=$seeAll)"

    override fun describeContents() = 0

    /**
     * Booleans go in as ints, 1 or 0, and Strings go through writeString, which accepts null. The
     * order here is the contract createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(target)
        out.writeString(warranty)
        out.writeString(since)
        out.writeInt((if (isNew) 1 else 0))
        out.writeString(itemSold)
        out.writeString(origin)
        out.writeInt(mRatingCount)
        out.writeInt(mRatingValue)
        out.writeInt((if (isGlobal) 1 else 0))
        out.writeInt((if (isShopFirst) 1 else 0))

        // Copied to a local so the null check can smart-cast; Kotlin cannot smart-cast a mutable
        // property.
        val global = mGlobal
        if (global == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            global.writeToParcel(out, flags)
        }

        out.writeLong(id)

        val score = score
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            score.writeToParcel(out, flags)
        }

        out.writeString(deliveryTime)

        // Products layout: flag 0 for null, or flag 1, then the size, then each product through
        // writeParcelable. An empty list writes flag 1 and size 0, so it comes back empty, not
        // null.
        sellerProducts.let { list ->
            if (list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(list.size)
                for (product in list) {
                    out.writeParcelable(product, flags)
                }
            }
        }

        // writeParcelable records null itself, so reviews need no separate flag.
        out.writeParcelable(reviews, flags)

        totalFollowers.let { followers ->
            if (followers == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(followers)
            }
        }

        // For a present value, createFromParcel reads a flag int and then an int that is nonzero
        // for true, so what ParcelBooleanWriter writes here must match that layout.
        isFollowed.let { followed ->
            if (followed == null) {
                out.writeInt(0)
            } else {
                ParcelBooleanWriter.writeBooleanAsInt(out, 1, followed)
            }
        }

        out.writeString(sanitisedSellerName)
        out.writeInt((if (isDefault) 1 else 0))
        out.writeString(sellerLabel)
        out.writeString(seeAll)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Seller> = object : Parcelable.Creator<Seller> {
            // Reads in exactly the order writeToParcel writes. Moving or adding a value on one
            // side only shifts every later read.
            override fun createFromParcel(parcel: Parcel): Seller {
                val name = parcel.readString()
                val target = parcel.readString()
                val warranty = parcel.readString()
                val since = parcel.readString()
                // Any nonzero int reads as true, matching the 1 or 0 written.
                val isNew = parcel.readInt() != 0
                val itemSold = parcel.readString()
                val origin = parcel.readString()
                val ratingCount = parcel.readInt()
                val ratingValue = parcel.readInt()
                val isGlobal = parcel.readInt() != 0
                val isShopFirst = parcel.readInt() != 0

                val global = if (parcel.readInt() == 0) {
                    null
                } else {
                    Global.CREATOR.createFromParcel(parcel)
                }

                val id = parcel.readLong()
                val score = if (parcel.readInt() == 0) {
                    null
                } else {
                    SellerScore.CREATOR.createFromParcel(parcel)
                }
                val deliveryTime = parcel.readString()

                // Flag, then size, then that many parcelables, loaded with Seller's class loader.
                // The list must hold no null entries, since each element read is asserted
                // non-null.
                val products = if (parcel.readInt() == 0) {
                    null
                } else {
                    val productSize = parcel.readInt()
                    ArrayList<ProductRegular>(productSize).apply {
                        repeat(productSize) {
                            val pojo = parcel.readParcelable<ProductRegular>(Seller::class.java.classLoader)
                            add(pojo!!)
                        }
                    }
                }

                val reviews = parcel.readParcelable<Reviews>(Seller::class.java.classLoader)

                val totalFollowers = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }

                // Flag 0 gives null; otherwise the next int decides, and nonzero means true.
                val isFollowed = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }

                val sanitisedName = parcel.readString()
                val isDefault = parcel.readInt() != 0
                val sellerLabel = parcel.readString()
                val seeAll = parcel.readString()
                return Seller(
                    name, target, warranty, since, isNew, itemSold, origin, ratingCount, ratingValue, isGlobal,
                    isShopFirst, global, id, score, deliveryTime, products, reviews, totalFollowers, isFollowed,
                    sanitisedName, isDefault, sellerLabel, seeAll
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Seller?>(size)
        }
    }
}
