package com.mobile.tracking.gtm.constants

/**
 * TrackingParameterKeys
 *
 * The keys used for different Parameters in tracking events
 */
object TrackingParameterKeys {

    /**
     * Each first/second variant is its own key, and both share one naming pattern.
     */
    const val FIRST_AD_INFO_FROM_API = "first_mabaya_ad_info"
    const val SECOND_AD_INFO_FROM_API = "second_mabaya_ad_info"
    const val FIRST_ORDER_JSON = "first_order"
    const val SECOND_ORDER_JSON = "second_order"
    const val SIGNAL = "signal"
    /**
     * Differs from PAGE_TYPE ("page_type") below, so the two keys are not interchangeable.
     */
    const val MABAYA_PAGE_TYPE = "pageType"
    const val URL = "url"
    const val CUSTOMER_SCENARIO = "customerScenario"
    const val HASH_FROM_CONFIGS = "storeHash"

    const val CLICKED_POSITION = "mPos"
    const val GALTETIA_ACTION = "galtetiaAction"
    const val GALTETIA_LABEL = "galtetiaLabel"
    const val GALTETIA_CATEGORY = "galtetiaCategory"
    const val GALTETIA_VALUE = "galtetiaValue"

    const val REFERRER_SIGNAL = "referrerSignal"
    const val REFERRER_PAGE_TYPE = "referrerPageType"
    const val FIRST_REFERRER_URL = "first_referrer_url"
    const val SECOND_REFERRER_URL = "second_referrer_url"

    const val TOTAL_ITEMS_RESULT = "total_results"

    const val SKU_ID = "sku"
    const val CUSTOMER_TYPE = "customer_type"

    const val HAS_CPR = "hasCPR"

    const val PLATFORM = "platform"

    /**
     * These keys are snake_case while the cookie keys below are camelCase. Each string must stay
     * exact.
     */
    const val PAGE_TYPE = "page_type"
    const val PAGE_SUB_TYPE = "page_sub_type"
    const val PAGE_NAME = "page_name"

    const val SHIPPING_AVAILABLE = "shipping_available"
    const val PAYMENT_AVAILABLE = "payment_available"
    const val SHIPPING_SELECTED = "shipping_selected"
    const val PAYMENT_SELECTED = "payment_selected"

    const val COOKIE = "cookie"
    const val COOKIE_NAME = "cookieName"
    const val COOKIE_DOMAIN = "cookieDomain"
    const val COOKIE_PATH = "cookiePath"
}
