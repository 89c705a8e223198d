package com.mobile.tracking.gtm.constants

/**
 * TrackingPageNames
 *
 * Constant tracking page names used to ensure consistency among all the usages.
 */
object TrackingPageNames {
    /**
     * Values are exact strings. Casing and spacing differ between entries (for example "recently
     * viewed" and "sellerPage") and must be kept as written.
     */
    const val AUTHENTICATION = "Authentication"
    const val INDEX = "Index"
    const val LOGIN = "Login"
    const val RECENTLY_VIEWED = "recently viewed"
    const val MY_DETAILS = "My details"
    const val PASSWORD_CHANGE = "Change password"
    const val PASSWORD_RECOVER = "Recover password"
    const val NEWSLETTER = "Newsletter"
    const val STATIC = "Static"
    const val WISH_LIST = "Wishlist"
    const val ACCOUNT = "Account"
    const val CATEGORIES = "Categories"

    const val ERROR_SCREEN_CONTEXT = "Error"
    const val SERVER_OVERLOAD = "Server Overload"
    const val NO_CONNECTIVITY = "No Connectivity"
    const val SERVER_IN_MAINTENANCE = "Server in Maintenance"

    const val HOME = "Home"
    const val REGISTRATION = "Registration"
    const val PASSWORD = "Password"
    const val SUCCESS = "Success"

    // product
    const val PRODUCT = "Product"

    // campaign
    const val PROMOTIONAL = "Promotional"
    const val CAMPAIGN = "Campaign"

    const val CATEGORY = "Category"
    const val CATEGORIES_MAIN = "Categories Navigation"

    const val CATALOG = "Catalog"
    const val CART = "Shopping Cart"
    const val CHECKOUT = "Checkout"

    /**
     * HOME and HOMEPAGE hold different strings, as do SELLER, SELLER_PROFILE and SELLER_PAGE. Each
     * name is a separate value.
     */
    const val HOMEPAGE = "Homepage"
    const val BRAND = "Brand"
    const val SELLER = "Seller"
    const val NAVIGATION = "Navigation"

    // PDV
    const val PRODUCT_DETAIL = "Product Detail"
    const val PRODUCT_MPG = "Product MPG"
    const val PRODUCT_MPG_DETAIL = "Product Mpg Detail"
    const val PRODUCT_NA = "Product Not Available"
    const val PRODUCT_RATINGS = "Product Ratings"
    const val SELLER_PROFILE = "Seller Profile"

    // Preview
    const val PRE_CART = "Pre-Cart"

    // address
    const val ADDRESS_LIST = "Address list"
    /**
     * The generic form name is distinct from the create and edit variants below.
     */
    const val ADDRESS_FORM = "Address form"
    const val ADDRESS_CREATE_FORM = "Create address form"
    const val ADDRESS_EDIT_FORM = "Edit address form"

    // splash screen
    const val SPLASH_SCREEN = "Splash Screen"

    // rating
    const val RATING_FORM = "Ratings form"

    // Checkout steps
    const val SHIPPING_STEP = "Shipping step"
    const val PAYMENT_STEP = "Payment step"
    const val SUMMARY_STEP = "Summary step"

    /**
     * camelCase here, unlike the title-case names above.
     */
    const val SELLER_PAGE = "sellerPage"
}
