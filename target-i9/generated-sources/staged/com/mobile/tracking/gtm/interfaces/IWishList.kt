package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track Wishlist
 */
interface IWishList {

    /**
     * AT Internet tracking add to wishlist
     *
     * @param from screen where wishlist happened
     * @param origin wishlist source
     */
    fun addWishList(from: String, origin: String)

    /**
     * AT Internet tracking remove From wishlist
     *
     * @param from screen where wishlist happened
     * @param origin wishlist source
     */
    fun removeWishList(from: String, origin: String)

    /**
     * AT Internet tracking wishlist Load
     *
     * @param wishListCount number to be track
     */
    fun viewWishlist(wishListCount: Int)
}
