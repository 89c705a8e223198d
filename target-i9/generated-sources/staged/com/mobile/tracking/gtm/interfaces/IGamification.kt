package com.mobile.tracking.gtm.interfaces

/**
 * Gamification click tracking. Only the game FAB click carries data, through its isAdded flag.
 */
interface IGamification {

    /**
     * Tracking event to indicate when user clicked on Gamification deals button
     */
    fun gamificationDealsClick()

    /**
     * Tracking event to indicate when user clicked on Gamification game fab
     */
    fun gamificationFABClick(isAdded: Boolean)

    /**
     * Tracking event to indicate when user clicked on Gamification shop button
     */
    fun gamificationShopClick()

}
