package com.mobile.tracking

import com.mobile.tracking.urbanairship.CART_VIEW
import com.mobile.tracking.urbanairship.CATEGORY_VIEW
import com.mobile.tracking.urbanairship.FAVORITES_VIEW
import com.mobile.tracking.urbanairship.HOME_VIEW
import com.mobile.tracking.urbanairship.LOGIN_SIGN_UP_VIEW
import com.mobile.tracking.urbanairship.PRODUCT_VIEW
import com.mobile.tracking.urbanairship.REGISTRATION_VIEW

/**
 * Screens handed to AppTracker.trackPage. Airship records each under [screenName]; Adjust sends an
 * event only for the pages that its dictionary has a token for (see AdjustTracker.trackScreen).
 */
enum class TrackingPage(val screenName: String) {
    HOME(HOME_VIEW),
    PRODUCT_DETAIL(PRODUCT_VIEW),
    PRODUCT_DETAIL_LOADED(PRODUCT_VIEW),
    PRODUCT_PAGE_RATING("PRODUCT_RATING"),
    RT_VIEW_LISTING(CATEGORY_VIEW),
    FB_CONTENT_VIEW_CATEGORYPAGE(CATEGORY_VIEW),
    FB_VIEW_BRAND(CATEGORY_VIEW),
    CART_LOADED(CART_VIEW),
    CROSS_SELL("CROSS_SELL"),
    SAVED(FAVORITES_VIEW),
    LOGIN_SIGN_UP(LOGIN_SIGN_UP_VIEW),
    REGISTRATION(REGISTRATION_VIEW),
    FORGOT_PASSWORD("FORGOT_PASSWORD"),
    ACCOUNT_USER_DATA("ACCOUNT_USER_DATA"),
    RECENT_SEARCHES("RECENT_SEARCHES"),
    WEB_ERROR_PAGE("WEB_ERROR_PAGE")
}
