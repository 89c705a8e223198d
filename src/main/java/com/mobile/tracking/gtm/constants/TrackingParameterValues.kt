/*
 * Holds the category, action, label and list-name strings used as tracking parameter values, plus
 * a helper that names a product list. Many constants share one value, such as "Open", "Click" or
 * "Submit", so a value alone cannot tell which constant produced it, and comparisons on these
 * values are case-sensitive. productEventItemListName builds a homepage list name from private
 * prefixes when the page type is empty, and it reads the prefix through basePageTypePrefix.
 */
package com.mobile.tracking.gtm.constants

/**
 * TrackingParameterValues
 *
 * Constant tracking parameter values used in tracking events:
 * categories, actions and labels
 */
@SuppressWarnings("TooManyFunctions")
object TrackingParameterValues {

    /**
     * Each personalized value here has a fallback counterpart below with the same page prefix,
     * such as "home_reco_fallback" for this one.
     */
    const val HOME_RECOMMENDED_CUSTOM = "home_reco_personalized"
    const val PRODUCT_RECOMMENDED_CUSTOM = "product_viewtogether_personalized"

    const val HOME_RECOMMENDED_FALLBACK = "home_reco_fallback"
    const val PRODUCT_RECOMMENDED_FALLBACK = "product_viewtogether_fallback"
    /**
     * Ends in "topsellers" rather than "fallback", though it is named as a fallback.
     */
    const val PRODUCT_RECOMMENDED_APP_FALLBACK = "product_viewtogether_topsellers"

    const val HOME_RECENTLY_VIEWED = "home_lastView"
    const val HOME_RECENTLY_SEARCH = "home_lastSearch"
    const val HOME_TOP_SELLERS = "home_reco_topSellers"

    const val HOME_INFINITE_SCROLL_PERSONALIZED = "home_infinitescroll_reco_personalized"
    const val HOME_INFINITE_SCROLL_FALLBACK = "home_infinitescroll_reco_fallback"
    const val HOME_INFINITE_SCROLL_TOPSELLERS = "home_infinitescroll_reco_topsellers"

    const val PRODUCT_BOUGHTOGETHER_PERSONALIZED = "product_boughttogether_personalized"
    const val PRODUCT_BOUGHTOGETHER_FALLBACK = "product_boughttogether_fallback"

    const val CATALOG_SPONSORED = "catalog_sponsored"
    const val PRODUCT_SPONSORED = "product_sponsored"
    const val PRODUCT_SELLER = "product_seller"
    /**
     * Its mixed-case name differs from the other constants, and code must refer to it with this
     * exact casing.
     */
    const val Wishlist_LAST_VIEWED = "Account_Wishlist_reco_products_carousel_last_viewed"

    const val PRODUCT_LASTVIEW = "product_lastView"

    const val PRODUCT_NOT_FOUND_RECENTLY_VIEWED = "productNotAvailable_lastViewed"
    const val PENDING_REVIEWS_NOT_FOUND_RECENTLY_VIEWED = "pendingReviewsNotAvailable_lastViewed"
    const val CATALOG_SEARCH_NO_RESULT_LAST_VIEWED = "catalog_searchNoResults_lastViewed"
    const val SAVED_ITEMS_NOT_FOUND_RECENTLY_VIEWED = "savedItemsNotAvailable_lastViewed"
    /**
     * Written "lastview" in lower case without "ed", unlike the "lastViewed" values above.
     */
    const val EMPTY_CART_RECENTLY_VIEWED = "cartempty_lastview"
    const val EMPTY_CART_SAVED_ITEMS = "cartempty_wishlist"

    const val CART_BOUGHT_TOGETHER = "cart_cart_reco_products_carousel_bought-together"
    const val CART_VIEWED_TOGETHER = "cart_cart_reco_products_carousel_viewed-together"
    const val CART_LAST_VIEWED = "cart_cart_reco_products_carousel_last_viewed"
    const val CART_RECOMMENDED_FOR_YOU = "cart_cart_reco_products_carousel_recommended-for-you"
    const val CART_RECENTLY_VIEWED = "cart_lastView"
    const val CART_SAVED_ITEMS = "cart_wishlist"
    /**
     * The campaign type values are single lower-case words, "bannerfloor" and "slider".
     */
    const val CAMPAIGN_TYPE_BANNER = "bannerfloor"
    const val CAMPAIGN_TYPE_SLIDER = "slider"

    /**
     * The long carousel values are split across two lines, but each is a single string literal.
     */
    const val RECENTLY_VIEWED_RECOMMENDED_FOR_YOU =
        "Account_recently_viewed_reco_products_carousel_recommended-for-you"
    const val WISHLIST_RECOMMENDED_FOR_YOU =
        "Account_Wishlist_reco_products_carousel_recommended-for-you"

    const val ACCOUNT_EMPTY_STATE_CUSTOM = "account_reco_personalized"
    const val ACCOUNT_EMPTY_STATE_FALLBACK = "account_reco_fallback"

    const val RECENT_SEARCHES_RECOMMENDED_FOR_YOU =
        "Account_RecentSearches_reco_products_carousel_recommended-for-you"

    /**
     * Shares the value "Submit" with REMIND_ME_SUBMIT_ACTION, REVIEW_SUBMIT_ACTION and
     * BACK_STOCK_REMINDER_ACTION.
     */
    const val SEARCH_ACTION = "Submit"
    const val SEARCH_CATEGORY = "Search"

    const val PDV_PRODUCT_GROUPING_CATEGORY = "Product Grouping"
    const val PDV_PRODUCT_GROUPING_ACTION = "Click"

    /**
     * Private to this object and read only by productEventItemListName, where it sits between the
     * homepage prefix and the position number.
     */
    private const val PRODUCT_FLOOR = "caltelio_"
    const val CHECKOUT_ACTION = "Complete"
    const val CHECKOUT_CATEGORY = "Ecommerce"

    const val IN_APP_NAVIGATION_CATEGORY = "In-app Navigation"
    const val IN_APP_NAVIGATION_TOP_MENU_HOME = "Home"
    const val IN_APP_NAVIGATION_TOP_MENU_FEED = "Feed"
    const val IN_APP_NAVIGATION_TOP_MENU_CATEGORY = "Category"
    const val IN_APP_NAVIGATION_TOP_MENU_MENU = "Menu"
    const val IN_APP_NAVIGATION_TOP_MENU_HELP = "Help"
    const val IN_APP_NAVIGATION_TOP_MENU_ACCOUNT = "Account"
    /**
     * The sticky-bar values add "PDV" to "Home" and "Category", so they stay distinct from the
     * top-menu values above.
     */
    const val IN_APP_NAVIGATION_STICKY_BAR_HOME = "HomePDV"
    const val IN_APP_NAVIGATION_STICKY_BAR_CATEGORIES = "CategoryPDV"

    const val NEWSFEED_CATEGORY = "Newsfeed"
    const val NEWSFEED_VIEW_ACTION = "View"
    const val NEWSFEED_SHARE_ACTION = "shareCard"
    const val NEWSFEED_SHARE_CATEGORY = "Social Share"

    const val CALL_TO_RETURN_ACTION = "callToReturn"

    const val CANCELLATION_ORDER_ACTION = "cancelRequest"
    const val CANCELLATION_ORDER_CATEGORY = "OrderItemAction"

    const val RETURN_REQUEST_ACTION = "returnRequest"

    const val INBOX_OPEN_ACTION = "Open"
    const val INBOX_CATEGORY = "Inbox"

    /**
     * Lower-case "open", unlike the "Open" of INBOX_OPEN_ACTION and others, so a case-sensitive
     * comparison treats them as different.
     */
    const val LIVE_CHAT_ACTION = "open"
    const val LIVE_CHAT_CATEGORY = "LiveChat"

    const val OPEN_ORDERS_ACTION = "Open"
    const val ORDERS_CATEGORY = "Orders"

    const val FOLLOW_SELLER_ACTION = "velraZo"
    const val FOLLOW_SELLER_CATEGORY = "Follow Seller"
    const val UNFOLLOW_SELLER_ACTION = "unfollowSeller"

    const val SHOP_ACTION = "Shop"
    const val FAB_ACTION = "FAB"
    const val CATALOG_FILTERS_ACTION = "Changed"
    const val CATALOG_FILTERS_CATEGORY = "Filters"

    /**
     * Both values end with a bar and a trailing space, so appending "Shoes" to this one gives "Add
     * | Shoes".
     */
    const val WISHLIST_ADD_ACTION = "Add | "
    const val WISHLIST_REMOVE_ACTION = "Remove | "
    const val WISHLIST_CATEGORY = "Wishlist"

    /**
     * REMIND_ME_VIEW_ACTION and REMIND_ME_CLICK_ACTION share their values with
     * NEWSFEED_VIEW_ACTION and CLICK_ACTION.
     */
    const val REMIND_ME_VIEW_ACTION = "View"
    const val REMIND_ME_CLICK_ACTION = "Click"
    const val REMIND_ME_SUBMIT_ACTION = "Submit"
    const val REMIND_ME_CATEGORY = "Remind Me"
    const val RECENTLY_SEARCHED = "Recently Searched"
    /**
     * Uses "Open" rather than "View", matching the other open actions here.
     */
    const val SAVED_ITEMS_VIEW_ACTION = "Open"
    const val DEALS_ACTION = "Deals"
    const val SPONSORED_PRODUCTS_CATEGORY = "Sponsored Products"
    const val SPONSORED_PRODUCTS_ACTION = "Shown"

    const val CLICK_ACTION = "Click"

    const val FOLLOWED_SELLERS_OPEN_ACTION = "Open"
    const val FOLLOWED_SELLERS_CLICK_ACTION = "Click"
    const val FOLLOWED_SELLERS_CATEGORY = "Followed Sellers"

    const val RECENTLY_SEARCHED_OPEN = "Open"
    const val RECENTLY_SEARCHED_CLICK = "Click"

    /**
     * Lower-case "product", unlike the title-case page names.
     */
    const val REF_PAGE_TYPE_PRODUCT = "product"

    /**
     * These three hold key-like snake_case strings; USER_ID's value is "customer_id", not
     * "user_id".
     */
    const val COUNTRY_CODE = "country_code"
    const val SESSION_LANGUAGE = "session_language"
    const val USER_ID = "customer_id"

    const val PAY_ON_DELIVERY_CATEGORY = "Pay On Delivery"

    const val SELLER_PROFILE_TYPE = "seller"
    const val SELLER_PROFILE_SUBTYPE = "profile"

    const val DEEPLINK_ACTION = "Deeplink"

    const val CATALOG__LIST_VIEW_TYPE = "viewType"
    const val CATALOG_FILTER_BAR_SORT_ACTION = "Sort"
    const val CATALOG_FILTER_BAR_FILTER_ACTION = "Filter Button"
    const val CATALOG_FILTER_BAR_CATEGORY = "Filter Bar"
    const val CATALOG_FILTER_BAR_CHANGE_VIEW_ACTION = "List Type"

    /**
     * Lower-case "grid" and "list", unlike the title-case "List Type" action above.
     */
    const val CATALOG_FILTER_BAR_CHANGE_VIEW_GRID = "grid"
    const val CATALOG_FILTER_BAR_CHANGE_VIEW_LIST = "list"

    /**
     * The value includes a slash: "N/A".
     */
    const val NOT_AVAILABLE = "N/A"

    /**
     * Ends with an underscore, so appending a value gives a string such as "Index_5".
     */
    const val CATEGORIES_INDEX = "Index_"

    const val MODIFACE_CATEGORY = "TryOn"

    const val REVIEW_SUBMIT_ACTION = "Submit"
    const val REVIEW_SUBMIT_CATEGORY = "Review"

    const val DELIVERY_LEAD_TIME_CATEGORY = "LeadTimes"

    const val ONLINE_RETURN_CATEGORY = "Online Return"

    const val VOUCHERS_CATEGORY = "Vouchers"
    const val VOUCHERS_OPEN_ACTION = "Open"

    const val JPRIME_CATEGORY = "Prime"
    const val JPRIME_RENEW_ACTION = "Renew"
    const val JPRIME_SUBSCRIBE_ACTION = "Subscribe"

    const val BADGE_CATEGORY = "Clickable Badge"

    const val BACK_STOCK_REMINDER_CATEGORY = "Back in Stock"
    const val BACK_STOCK_REMINDER_ACTION = "Submit"

    const val GAMIFICATION_CATEGORY = "Gamification"

    /**
     * HOMEPAGE_PREFIX and PRODUCT_FLOOR build the fallback list name. An empty page type at
     * position 3 gives "home_caltelio_3", and the default position 0 gives
     * "home_caltelio_0". A non-empty page type is returned unchanged and the position is
     * ignored.
     */
    private const val HOMEPAGE_PREFIX = "home_"
    private const val LANDING_PAGE_JMALL_PREFIX = "JMall_"
    private const val LANDING_PAGE_JGLOBAL_PREFIX = "JGlobal_"

    // An empty page type falls back to the homepage product floor name for the given position
    fun productEventItemListName(pageType: String, position: Int = 0) =
        if (pageType == "") basePageTypePrefix() + PRODUCT_FLOOR + position else pageType

    /**
     * Returns HOMEPAGE_PREFIX. productEventItemListName reads the prefix through this function, so
     * changing it changes every fallback list name built there.
     */
    fun basePageTypePrefix() = HOMEPAGE_PREFIX
}
