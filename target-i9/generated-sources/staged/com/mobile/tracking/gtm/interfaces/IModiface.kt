package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Modiface Tracking
 */
interface IModiface {

    /**
     * Method used to track when the user tries on a product
     */
    fun modifaceTryOnClick(sku: String)

}
