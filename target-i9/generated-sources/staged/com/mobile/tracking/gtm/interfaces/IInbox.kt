package com.mobile.tracking.gtm.interfaces

/**
 * Interface for Inbox Tracker
 */
interface IInbox {

    /**
     * AT Internet track on the inbox page load
     *
     * @param totalMessages total number of messages the user has
     */
    fun trackInboxTotalMessages(totalMessages: String)

    /**
     * AT Internet track on the click process
     *
     * @param contentType card type to be track
     */
    fun trackInboxCardClick(contentType: String)

}
