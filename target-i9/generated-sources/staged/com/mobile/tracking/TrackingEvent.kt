package com.mobile.tracking

/**
 * Events that TrackerDelegator hands to AdjustTracker.trackEvent together with their parameters.
 */
enum class TrackingEvent {
    APP_OPEN,
    LOGIN_SUCCESS,
    LOGIN_AUTO_SUCCESS,
    LOGOUT_SUCCESS,
    SIGNUP_SUCCESS,
    ADD_TO_CART,
    REMOVE_FROM_CART,
    ADD_TO_WISH_LIST,
    REMOVE_FROM_WISH_LIST,
    SHARE,
    CALL,
    CHECKOUT_FINISHED
}
