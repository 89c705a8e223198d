package com.mobile.tracking.gtm.interfaces

import com.mobile.newFramework.objects.tracking.TrackingProduct

/**
 * Interface for Sponsored Products Tracker
 */
interface ISponsoredProducts {

    /**
     * Track sponsored product promoted product when going to DetailPage
     */
    fun sponsoredProductDetailView(productId: String, productName: String, category: String, listName: String, campaignId: String, bannerId: String)

    /**
     * Set products ready for tracking
     */
    fun setProductsForTracking(products: List<TrackingProduct>?)

}
