/*
 * Sends inbox opens and inbox card clicks to the shared AppTracker under the Inbox category.
 */
package com.mobile.tracking.gtm.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IInbox

object TrackingInbox : IInbox {

    private var firebase: FirebaseAnalytics? = null

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun trackInboxTotalMessages(totalMessages: String) {
        // The message total already arrives as a String and becomes the label of the Open event as
        // it is.
        AppTracker.getInstance().trackGenericGaltetiaEvent("Inbox", "Open", totalMessages)
    }

    override fun trackInboxCardClick(parameter: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Inbox", "Click", parameter)
    }
}
