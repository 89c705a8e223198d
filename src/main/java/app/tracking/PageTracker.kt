package app.tracking

import com.mobile.tracking.gtm.AppTracker

/** Tracks the page a screen shows, and the error pages of known error codes. */
object PageTracker {
    @JvmStatic
    fun trackPage(pageType: String, pageSubType: String, pageName: String) {
        AppTracker.getInstance().trackCurrentPage(pageType, pageSubType, pageName, false)
    }

    // Tracks an error page for known error codes; other codes are ignored
    @JvmStatic
    fun trackError(code: Int?) {
        // A null code matches no branch and falls to else, so nothing is tracked.
        when (code) {
            10 -> {
                val error = "Product Not Available"
                // The error label is sent as both the page sub-type and the page name.
                AppTracker.getInstance().trackCurrentPage("Error", error, error)
            }
            602 -> {
                val error = "No Connectivity"
                AppTracker.getInstance().trackCurrentPage("Error", error, error)
            }
            503 -> {
                val error = "Server in Maintenance"
                AppTracker.getInstance().trackCurrentPage("Error", error, error)
            }
            429 -> {
                val error = "Server Overload"
                AppTracker.getInstance().trackCurrentPage("Error", error, error)
            }
            else -> {
                return
            }
        }
    }
}
