package com.mobile.tracking.urbanairship

const val USER_ID = "userID"

const val AGGREGATED_NUMBER_OF_PURCHASE = "aggregatedNumberOfPurchase"

const val LAST_PN_OPEN_DATE = "Last_PN_Open_Date"
//Session
const val CUR_APP_VERSION = "current_app_version"

//First App Open
const val FIRST_APP_OPEN_EVENT = "first_app_open_event"
const val FIRST_OPEN_DATE_EVENT_PARAM = "FirstOpenDate"

const val LAST_OPEN_DATE = "Last_Open_Date"
const val SHOP_COUNTRY = "shop_country"
const val SHOP_COUNTRY_DEPRECATED = "shopCountry"
const val LANGUAGE_SELECTION = "language_selection"
const val LANGUAGE_SELECTION_DEPRECATED = "LanguageSelection"
const val GA_AD_ID = "GaAdId"

//Search
const val LAST_SEARCH_DATE = "LastSearchDate"
const val LAST_SEARCH_TERM = "LastSearchTerm"
const val PRODUCTS_COUNT_LAST_SEARCH_RESULTS = "ProductCountLastSearchResults"

//Account
const val FIRST_NAME = "firstName"
const val LAST_NAME = "lastName"
const val USER_GENDER = "userGender"
const val USER_DOB = "userDOB"
const val LAST_ORDER_DATE = "lastOrderDate"
const val LAST_SKU_PURCHASED = "lastSKUPurchased"
const val LAST_PRODUCT_NAME_PURCHASED = "lastProductNamePurchased"

//Last Product Viewed
const val LAST_PRODUCT_VIEWED = "LastProductViewed"
const val LAST_SKU_VIEWED = "LastSKUViewed"
const val LAST_CATEGORY_ADDED_TO_WISHLIST_NAME = "lastCategoryAddedToWishlistName"
const val LAST_CATEGORY_ADDED_TO_WISHLIST_KEY = "lastCategoryAddedToWishlistKey"
const val LAST_CATEGORY_ADDED_TO_CART_NAME = "lastCategoryAddedToCartName"
const val LAST_CATEGORY_ADDED_TO_CART_KEY = "lastCategoryAddedToCartKey"
const val LAST_BRAND_ADDED_TO_WISHLIST_NAME = "LastBrandAddedToWishlistName"
const val LAST_BRAND_ADDED_TO_WISHLIST_KEY = "LastBrandAddedToWishlistKey"
const val LAST_BRAND_ADDED_TO_CART_NAME = "LastBrandAddedToCartName"
const val LAST_BRAND_ADDED_TO_CART_KEY = "LastBrandAddedToCartKey"
const val LAST_CATEGORY_PURCHASE_NAME = "lastCategoryPurchasedName"
const val LAST_CATEGORY_PURCHASE_KEY = "lastCategoryPurchasedKey"
const val LAST_BRAND_PURCHASE_NAME = "LastBrandPurchasedName"
const val LAST_BRAND_PURCHASE_KEY = "LastBrandPurchasedKey"
const val LAST_BRAND_VIEWED_NAME = "LastBrandViewedName"
const val LAST_BRAND_VIEWED_KEY = "LastBrandViewedKey"
const val LAST_VIEWED_CATEGORY_NAME = "lastViewedCategoryName"
const val LAST_VIEWED_CATEGORY_KEY = "lastViewedCategoryKey"

//Last Cart
const val LAST_CART_PRODUCT_NAME = "lastCartProductName"
const val LAST_CART_SKU = "lastCartSKU"
const val LAST_CART_SKU_IMAGE = "last_cart_sku_image"
const val DATE_LAST_CART_UPDATED = "DateLastCartUpdated"
const val CART_VALUE = "cartValue"
const val CART_STATUS = "cartStatus"

//Last Wishlist
const val WISHLIST_STATUS = "wishlistStatus"
const val LAST_WISHLIST_SKU = "Last_Wishlist_SKU"
const val LAST_WISHLIST_PRODUCT_NAME = "Last_Wishlist_Product_Name"
const val LAST_PRODUCT_WISHLISTED_DATE = "last_product_wishlisted_date"
const val LAST_PRODUCT_VIEWED_DATE = "last_product_viewed_date"

const val LAST_SKU_VIEWED_IMAGE = "last_sku_viewed_image"

//Orders
const val ORDER_NUMBER = "OrderNumber"

//Custom Events

const val HOME_VIEW = "HOME"
const val CATEGORY_VIEW = "CATEGORY"
const val REGISTRATION_VIEW = "REGISTER"
const val LOGIN_SIGN_UP_VIEW = "ACCOUNT"
const val CART_VIEW = "CART"
const val FAVORITES_VIEW = "MYFAVORITES"
const val PRODUCT_VIEW = "PRODUCT"
