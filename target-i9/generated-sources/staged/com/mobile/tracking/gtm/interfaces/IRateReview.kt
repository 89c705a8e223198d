package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Tracking Rate TrackerImp
 */
interface IRateReview {

    /**
     * AT Internet tracking for rating a bottom sheet impression
     *
     * @param from                 calling screen
     */
    fun bottomSheetImpression(from: String)

    /**
     * AT Internet tracking for rating a star
     *
     * @param from  calling screen
     * @param value star value
     */
    fun bottomSheetRatingStar(from: String,
                              value: Int = 0)

    /**
     * AT Internet tracking for close rating a bottom sheet
     *
     * @param from                 calling screen
     */
    fun bottomSheetClose(from: String)
}
