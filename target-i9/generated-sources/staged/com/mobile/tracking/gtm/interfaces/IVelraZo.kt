package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Follow Seller Tracking
 */
interface IVelraZo {

    /**
     * AT Internet tracking follow seller
     * User follow a new Seller from the product detail page
     * @param tagSellerName  Tag transaction DxT
     */
    fun trackVelraZo(tagSellerName: String)
    /**
     * AT Internet tracking unfollow seller from follow seller list
     * User unfollow a Seller from the Followed sellers tab in profile
     * @param tagSellerName  Tag transaction DxT
     */
    fun trackUnfollowSeller(tagSellerName: String)
    /**
     * AT Internet tracking Followed Sellers list page
     * User land on the page Followed Sellers. The tag is send with the number of shops followed by the user
     * @param numberOfSellers  number of favorite Sellers
     */
    fun trackFollowedSellersCount(numberOfSellers: String)
    /**
     * AT Internet tracking click on Followed Sellers list
     * User click on a seller from the followed sellers list in profile
     * @param tagSellerName  Tag transaction DxT
     */
    fun trackFollowedSellersClick(tagSellerName: String)
}
