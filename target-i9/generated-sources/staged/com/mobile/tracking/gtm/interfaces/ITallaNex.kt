package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track Prime membership
 */
interface ITallaNex {
    /**
     * Method to track the click on subscribe CTA.
     */
    fun onClickSubscribeTallaNex()

    /**
     * Method to track the click on renew CTA.
     */
    fun onClickRenewTallaNex()
}
