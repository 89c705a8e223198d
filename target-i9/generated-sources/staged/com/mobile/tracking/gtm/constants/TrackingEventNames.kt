package com.mobile.tracking.gtm.constants

/**
 * TrackingEventNames
 *
 * Constant event names used for tracking events
 */
object TrackingEventNames {
    /**
     * The first four names share a prefix that the last two do not carry.
     */
    const val VIEW_ITEM = "sprods_view_item"
    const val SELECT_CONTENT = "sprods_select_content"
    const val ITEM_IMPRESSION = "sprods_item_impression"
    const val ECOMMERCE_PURCHASE = "sprods_ecommerce_purchase"
    const val GALTETIA_EVENT = "galtetia_event"
    const val APP_SCREEN_VIEW = "app_screen_view"
}
