/*
 * Reports wishlist add, remove and open actions through AppTracker's generic event under the
 * Wishlist category. Add and remove put the page type into the action text, so adding from page
 * type product gives the action Add | product with the SKU as label. Opening sends the item count
 * as the label.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IWishList

object TrackingWishList : IWishList {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun addWishList(pageType: String, sku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent(
            "Wishlist",
            "Add | $pageType",
            sku
        )
    }

    override fun removeWishList(pageType: String, sku: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent(
            "Wishlist",
            "Remove | $pageType",
            sku
        )
    }

    override fun viewWishlist(wishlistCount: Int) {
        AppTracker.getInstance()
            .trackGenericGaltetiaEvent("Wishlist", "Open", wishlistCount.toString())
    }
}
