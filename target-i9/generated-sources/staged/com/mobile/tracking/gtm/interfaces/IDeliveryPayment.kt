package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Track Delivery & Payment information actions
 */
interface IDeliveryPayment {
    /**
     * Tracking Event for City/Region dropdown click
     *
     * @param cityOrRegion selected city or region
     */
    fun clickOnCityOrRegionDropDown(cityOrRegion: String)
}
