package com.mobile.tracking

/**
 * Every screen name here is "account_" followed by the subtype.
 */
enum class LocalTrackingPage(val subtype: String, val screenName: String) {
    ACCOUNT_DASHBOARD("dashboard", "account_dashboard"),
    RECENTLY_SEARCHED("recentlySearched", "account_recentlySearched"),
    RATING_FORM("ratingForm", "account_ratingForm")
}
