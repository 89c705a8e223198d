/*
 * Holds a customer's account data as mapped from JSON through Gson field names, plus two wishlist
 * views: the product objects and a set of their SKU strings. The SKU set is derived, so
 * initialize() must run after the product set is filled to bring it up to date. writeToParcel and
 * CREATOR form one Parcel format that must stay in the same field order: the profile strings and
 * counts, the count-prefixed products, a presence flag before the notifications, the CAS id, then
 * the count-prefixed SKUs.
 */
package com.mobile.newFramework.objects.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.IJSONSerializable
import com.mobile.newFramework.objects.inbox.CustomerNotifications

/**
 * As a data class, equals and hashCode cover every constructor property, including both mutable
 * sets, so filling the SKU set in initialize() changes the result of equality checks.
 */
data class CustomerEntity(

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null,

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("gender")
    var gender: String? = null,

    @Expose
    @SerializedName("birthday")
    var birthday: String? = null,

    @Expose
    @SerializedName("cart_count")
    var cartCount: Int = 0,

    @Expose
    @SerializedName("unrated_count")
    var unratedCount: Int = 0,

    @Expose
    @SerializedName("phone")
    var phone: String? = null,


    @Expose
    @SerializedName("wishlist_products")
    val wishListCache: HashSet<WishListProduct> = HashSet(),

    @Expose
    @SerializedName("notifications")
    var notifications: CustomerNotifications? = null,

    @Expose
    @SerializedName("cas_id")
    var CAS_Id: String? = null,

    //after setting the wishlist the method initialize must be called
    var mWishListCache: HashSet<String> = HashSet()

) : Parcelable, IJSONSerializable {

    /**
     * Returns 0 because the parcel written below carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here is matched by a read in the same position in CREATOR.createFromParcel, so
     * adding or moving a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(gender)
        out.writeString(birthday)
        out.writeInt(cartCount)
        out.writeInt(unratedCount)
        out.writeString(phone)


        //write wishlist cache
        out.writeInt(wishListCache.size)

        // Each product writes its own fields inline after the count, and the reader calls
        // WishListProduct.CREATOR that many times.
        for (product in wishListCache) {
            product.writeToParcel(out, flags)
        }

        // The 0/1 flag tells the reader whether notification data follows; a null value writes
        // only the 0.
        if (notifications == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notifications!!.writeToParcel(out, flags)
        }

        //writes the cas id
        out.writeString(CAS_Id)

        //write sku cache
        out.writeInt(mWishListCache.size)
        // The set is written count-first, so {"A", "B"} becomes 2, "A", "B" in some iteration
        // order, which is harmless because it is read back into a set.
        for (item in mWishListCache) {
            out.writeString(item)
        }

    }

    /**
     * Fills the SKU cache from the wishlist products.
     *
     * @return always false
     */
    override fun initialize(): Boolean {

        // Products with a null SKU are skipped, and adding into a set means repeated calls leave
        // no duplicates.
        if (!wishListCache.isEmpty()) {
            try {
                for (item in wishListCache) {
                    val sku = item.sku
                    if (sku != null) {
                        mWishListCache.add(sku)
                    }
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        // The result is false whatever the wishlist held.
        return false
    }

    /**
     * Ignores the JSON and leaves every field unchanged.
     */
    override fun initialize(jsonObject: JsonObject?): Boolean {
        return true
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerEntity> = object : Parcelable.Creator<CustomerEntity> {

            override fun createFromParcel(parcel: Parcel): CustomerEntity {
                // Named arguments are evaluated in the order written, so the reads run in the same
                // order as writeToParcel. Null SKU strings come back as empty strings.
                return CustomerEntity(id = parcel.readString(), firstName = parcel.readString(), lastName = parcel.readString(),
                        email = parcel.readString(), gender = parcel.readString(), birthday = parcel.readString(),
                        cartCount = parcel.readInt(), unratedCount = parcel.readInt(), phone = parcel.readString(),
                        wishListCache = (0 until parcel.readInt()).mapTo(HashSet()) { WishListProduct.CREATOR.createFromParcel(parcel) },
                        notifications = if (parcel.readInt() == 0) null else CustomerNotifications.CREATOR.createFromParcel(parcel),
                        CAS_Id = parcel.readString(),
                        mWishListCache = (0 until parcel.readInt()).mapTo(HashSet()) { parcel.readString().orEmpty() })
            }

            override fun newArray(size: Int): Array<CustomerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
