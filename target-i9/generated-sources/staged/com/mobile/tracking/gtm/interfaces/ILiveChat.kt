package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Live Chat Tracker
 */
interface ILiveChat {

    /**
     * AT Internet track when user click on start Live Chat
     */
    fun startLiveChatClick()
}
