/*
 * Supplies the Zando set of tracking strings, which is the default.
 * DictionaryProvider.adjustDictionary returns this object whenever its flag is not true, including
 * before initDictionaryProvider runs and after initDictionaryProvider(false). Each
 * AdjustDictionary method returns one constant declared above it, with no logic or state. The
 * event token values differ from GaltetiaAdjustDictionary's.
 */
package com.mobile.tracking.dictionary

/**
 * A single shared Kotlin object whose public const vals are inlined into Kotlin callers at compile
 * time. Edits therefore need those callers recompiled, and direct constant reads skip
 * DictionaryProvider's choice.
 */
object ZandoAdjustDictionary : AdjustDictionary {

    /**
     *
     * ---------------------------
     * |        Events Tokens           |
     * ---------------------------
     *
     *
     */
    const val TOKEN_GUEST_SALE = "qavqvy"

    /**
     * Backs provideFirstPurchase, not one of the provideCheckout methods, despite its CHECKOUT_
     * prefix.
     */
    const val CHECKOUT_FIRST_PURCHASE = "2v021a"

    const val TOKEN_LAUNCH = "oarys3"

    const val TOKEN_LOG_IN = "ffwuj1"

    const val TOKEN_LOG_OUT = "x1ezg2"

    const val TOKEN_SIGN_UP = "trosk1"

    const val TOKEN_HOME = "vfac57"

    const val TOKEN_RT_VIEW_LISTING = "c079lk"

    const val TOKEN_SALE = "p9wnql"

    const val TOKEN_VIEW_PRODUCT = "r2sfvt"

    const val TOKEN_ADD_TO_CART = "rr08o3"

    const val TOKEN_REMOVE_FROM_CART = "up182g"

    const val TOKEN_VIEW_CART = "58ddj3"

    /**
     * CHECKOUT_START to CHECKOUT_ADDRESS map one to one onto provideCheckoutStart through
     * provideCheckoutAddress.
     */
    const val CHECKOUT_START = "t914am"

    const val CHECKOUT_LOG_IN = "ozabqw"

    const val CHECKOUT_SHIPPING = "9ge0hi"

    const val CHECKOUT_PAYMENT = "4wasoi"

    const val CHECKOUT_CONFIRMATION = "6d282v"

    const val CHECKOUT_ADDRESS = "cs4skp"

    const val TOKEN_TRANSACTION_CONFIRMATION = "xe51we"

    const val TOKEN_ADD_TO_WISH_LIST = "9l9sps"

    const val TOKEN_CAKE_INTEGRATION = "xp7pd8"

    /**
     * TOKEN_REMOVE_FROM_WISH_LIST is referenced by name in provideTokenRemoveFromWishList, so its
     * position after TOKEN_CAKE_INTEGRATION does not matter.
     */
    const val TOKEN_REMOVE_FROM_WISH_LIST = "anjuof"

    const val TOKEN_PRODUCT_RATE = "albuxz"

    const val TOKEN_SOCIAL_SHARE = "byuawg"

    const val TOKEN_CALL = "5wph0t"

    /**
     * -----------
     * FACEBOOK MONITORING
     * -----------
     */

    const val TOKEN_FB_ADD_TO_CART = "sz7yid"

    /**
     * There are seven TOKEN_FB_ constants, each returned by exactly one provideTokenFb method.
     */
    const val TOKEN_FB_CATEGORY_PAGE = "ebbk47"

    const val TOKEN_FB_CONNECT = "9rujgt"

    const val TOKEN_FB_SEARCH = "4mitqw"

    const val TOKEN_FB_TRANSACTION_CONFIRMATION = "d12n0b"

    const val TOKEN_FB_VIEW_BRAND = "kz8079"

    const val TOKEN_FB_VIEW_PRODUCT = "r03wxq"

    /**
     * ---------------------------
     * |        KEY Tokens           |
     * ---------------------------
     */
    const val KEY_T = "t"

    /**
     * The key values are identical in GaltetiaAdjustDictionary; only the event tokens change with
     * DictionaryProvider's choice.
     */
    const val KEY_ECST = "ecst"

    /**
     * Each KEY_ value is the lowercased constant suffix, so KEY_ECLD is ecld, and
     * provideTokenKeyEcld returns it.
     */
    const val KEY_ECLD = "ecld"

    const val KEY_ECSK = "ecsk"

    const val KEY_ECCO = "ecco"

    const val KEY_ECQU = "ecqu"

    const val KEY_ECT = "ect"

    const val KEY_ECPR = "ecpr"

    /**
     * Placed with the keys, yet used as the event token for provideTokenProductRateView; unlike
     * the KEY_ constants, its value is build-specific.
     */
    const val PRODUCT_RATE_VIEW = "4rk1n4"


    /**
     * TOKENS
     */
    override fun provideTokenGuestSale(): String {
        // Every override just returns a constant, so each call gives the same string for the life
        // of the process.
        return TOKEN_GUEST_SALE
    }

    override fun provideFirstPurchase(): String {
        return CHECKOUT_FIRST_PURCHASE
    }

    override fun provideTokenLaunch(): String {
        return TOKEN_LAUNCH
    }

    override fun provideTokenLogIn(): String {
        return TOKEN_LOG_IN
    }

    override fun provideTokenLogOut(): String {
        return TOKEN_LOG_OUT
    }

    override fun provideTokenSignUp(): String {
        return TOKEN_SIGN_UP
    }

    override fun provideTokenHome(): String {
        return TOKEN_HOME
    }

    override fun provideTokenRtViewListing(): String {
        return TOKEN_RT_VIEW_LISTING
    }

    override fun provideTokenSale(): String {
        return TOKEN_SALE
    }

    override fun provideTokenProductRate(): String {
        // Returns TOKEN_PRODUCT_RATE, a value distinct from PRODUCT_RATE_VIEW; each must stay
        // paired with its own method so that each event carries its own token.
        return TOKEN_PRODUCT_RATE
    }

    override fun provideTokenViewProduct(): String {
        return TOKEN_VIEW_PRODUCT
    }

    override fun provideTokenAddToCart(): String {
        return TOKEN_ADD_TO_CART
    }

    override fun provideTokenRemoveFromCart(): String {
        return TOKEN_REMOVE_FROM_CART
    }

    override fun provideTokenViewCart(): String {
        return TOKEN_VIEW_CART
    }

    override fun provideCheckoutStart(): String {
        return CHECKOUT_START
    }

    override fun provideCheckoutLogin(): String {
        return CHECKOUT_LOG_IN
    }

    override fun provideCheckoutShipping(): String {
        return CHECKOUT_SHIPPING
    }

    override fun provideCheckoutPayment(): String {
        return CHECKOUT_PAYMENT
    }

    override fun provideCheckoutConfirmation(): String {
        return CHECKOUT_CONFIRMATION
    }

    override fun provideCheckoutAddress(): String {
        return CHECKOUT_ADDRESS
    }

    override fun provideTokenTransactionConfirmation(): String {
        return TOKEN_TRANSACTION_CONFIRMATION
    }

    override fun provideTokenAddToWishList(): String {
        return TOKEN_ADD_TO_WISH_LIST
    }

    override fun provideTokenRemoveFromWishList(): String {
        return TOKEN_REMOVE_FROM_WISH_LIST
    }

    override fun provideTokenCakeIntegration(): String {
        return TOKEN_CAKE_INTEGRATION
    }

    override fun provideTokenProductRateView(): String {
        // The one method backed by a constant with no TOKEN_, CHECKOUT_ or KEY_ prefix.
        return PRODUCT_RATE_VIEW
    }

    override fun provideTokenSocialShare(): String {
        return TOKEN_SOCIAL_SHARE
    }

    override fun provideTokenCall(): String {
        return TOKEN_CALL
    }

    override fun provideTokenFbTransactionConfirmation(): String {
        // The seven Facebook-section methods start here and follow AdjustDictionary's declaration
        // order rather than the order of the constants.
        return TOKEN_FB_TRANSACTION_CONFIRMATION
    }

    override fun provideTokenFbAddToCart(): String {
        return TOKEN_FB_ADD_TO_CART
    }

    override fun provideTokenFbViewBrand(): String {
        return TOKEN_FB_VIEW_BRAND
    }

    override fun provideTokenFbViewProduct(): String {
        return TOKEN_FB_VIEW_PRODUCT
    }

    override fun provideTokenFbCategoryPage(): String {
        return TOKEN_FB_CATEGORY_PAGE
    }

    override fun provideTokenFbSearch(): String {
        return TOKEN_FB_SEARCH
    }

    override fun provideTokenFbConnect(): String {
        return TOKEN_FB_CONNECT
    }

    /**
     * Keys
     */

    override fun provideTokenKeyEcst(): String {
        // Each key method returns the KEY_ constant with the same name suffix, for example
        // provideTokenKeyEcst gives KEY_ECST.
        return KEY_ECST
    }

    override fun provideTokenKeyEcld(): String {
        return KEY_ECLD
    }

    override fun provideTokenKeyEcsk(): String {
        return KEY_ECSK
    }

    override fun provideTokenKeyEct(): String {
        return KEY_ECT
    }

    override fun provideTokenKeyEcpr(): String {
        return KEY_ECPR
    }

    override fun provideTokenKeyEcqu(): String {
        return KEY_ECQU
    }

    override fun provideTokenKeyEcco(): String {
        return KEY_ECCO
    }

    override fun provideTokenKeyT(): String {
        // KEY_T, the only single-letter key, is served last, matching its place at the end of
        // AdjustDictionary.
        return KEY_T
    }

}
