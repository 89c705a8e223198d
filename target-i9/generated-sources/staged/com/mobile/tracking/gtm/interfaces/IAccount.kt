package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track account Section
 */
interface IAccount {

    /**
     * AT Internet tracking - number of open orders
     *
     */
    fun trackViewOpenOrders(ordersListCount: Int)

    /**
     * AT Internet tracking - number of closed (completed & canceled) orders
     *
     */
    fun trackViewClosedOrders(ordersListCount: Int)

    /**
     * AT Internet tracking - Clicking on the Cancel CTA in your orders section
     *
     */
    fun trackCancelButtonClick(cancelBtnClick: String?)

    /**
     * AT Internet tracking - Clicking on Review article in pending reviews section
     *
     */
    fun trackProductReview(productName: String)
}
