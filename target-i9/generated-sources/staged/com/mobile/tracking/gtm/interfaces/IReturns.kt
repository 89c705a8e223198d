package com.mobile.tracking.gtm.interfaces

/**
 * Interface for ReturnsTracker
 */
interface IReturns {

    /**
     * Tracking Event for Call To Return Option
     *
     * @param from from Home, OrdersDetail, OrdersList
     */
    @Deprecated("Not Supported anymore")
    fun callToReturn(from: String)

    /**
     * Tracking Event for ask for return option
     *
     * @param from from order list or order detail
     */
    fun askForReturn(from: String)
}
