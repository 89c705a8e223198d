package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Vouchers Tracker
 */
interface IVouchers {

    /**
     * AT Internet track on vouchers page load
     *
     * @param screenName to be track
     * @param totalVouchers number to be track
     */
    fun trackVouchersTotal(screenName: String, totalVouchers: Int)
}
