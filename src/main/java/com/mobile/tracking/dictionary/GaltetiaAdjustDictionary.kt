/*
 * Supplies the Galtetia set of tracking strings. Each AdjustDictionary method returns one
 * compile-time constant declared above it, with no logic or state.
 * DictionaryProvider.adjustDictionary hands out this object only after
 * initDictionaryProvider(true); otherwise it returns ZandoAdjustDictionary. The event token values
 * differ from the Zando set, while the KEY_ constants match it.
 */
package com.mobile.tracking.dictionary

/**
 * As a Kotlin object this is a single shared instance. Its public const vals are inlined into
 * Kotlin callers at compile time, so changing a value means rebuilding those callers, and code
 * that reads a constant directly bypasses DictionaryProvider's build choice.
 */
object GaltetiaAdjustDictionary : AdjustDictionary {

    /**
     *
     * ---------------------------
     * |        Events Tokens           |
     * ---------------------------
     *
     *
     */
    const val TOKEN_GUEST_SALE = "60p5rq"

    /**
     * Returned by provideFirstPurchase; it is the one event token whose name starts with CHECKOUT_
     * but has no provideCheckout method.
     */
    const val CHECKOUT_FIRST_PURCHASE = "c7b038"

    const val TOKEN_LAUNCH = "hrp47p"

    const val TOKEN_LOG_IN = "e02cr6"

    const val TOKEN_LOG_OUT = "gxvwpj"

    const val TOKEN_SIGN_UP = "jvr797"

    const val TOKEN_HOME = "o4k36e"

    const val TOKEN_RT_VIEW_LISTING = "90hme6"

    const val TOKEN_SALE = "2mzxyy"

    const val TOKEN_VIEW_PRODUCT = "ael3q3"

    const val TOKEN_ADD_TO_CART = "9a3y22"

    const val TOKEN_REMOVE_FROM_CART = "mbev3i"

    const val TOKEN_VIEW_CART = "k220tx"

    /**
     * CHECKOUT_START through CHECKOUT_ADDRESS back the five provideCheckout methods one to one.
     */
    const val CHECKOUT_START = "11mz7d"

    const val CHECKOUT_LOG_IN = "846hn6"

    const val CHECKOUT_SHIPPING = "606byb"

    const val CHECKOUT_PAYMENT = "743i4b"

    const val CHECKOUT_CONFIRMATION = "s3ek1s"

    const val CHECKOUT_ADDRESS = "8zwot1"

    const val TOKEN_TRANSACTION_CONFIRMATION = "4mrofw"

    const val TOKEN_ADD_TO_WISH_LIST = "or10kh"

    const val TOKEN_CAKE_INTEGRATION = "5xpaaz"

    /**
     * Declared after TOKEN_CAKE_INTEGRATION but returned by provideTokenRemoveFromWishList;
     * declaration order has no effect on lookups.
     */
    const val TOKEN_REMOVE_FROM_WISH_LIST = "1umzf5"

    const val TOKEN_PRODUCT_RATE = "kctyuo"

    const val TOKEN_SOCIAL_SHARE = "izdu5c"

    const val TOKEN_CALL = "raztmz"

    /**
     * -----------
     * FACEBOOK MONITORING
     * -----------
     */

    const val TOKEN_FB_ADD_TO_CART = "txism9"

    /**
     * The TOKEN_FB_ constants feed the provideTokenFb methods, one each, seven in all.
     */
    const val TOKEN_FB_CATEGORY_PAGE = "iuvlys"

    const val TOKEN_FB_CONNECT = "xncmnj"

    const val TOKEN_FB_SEARCH = "mlc8i5"

    const val TOKEN_FB_TRANSACTION_CONFIRMATION = "25981k"

    const val TOKEN_FB_VIEW_BRAND = "x3fti6"

    const val TOKEN_FB_VIEW_PRODUCT = "h375id"

    /**
     * ---------------------------
     * |        KEY Tokens           |
     * ---------------------------
     */
    const val KEY_T = "t"

    /**
     * Each KEY_ value is the constant's suffix in lower case, for example KEY_ECST is ecst, and it
     * matches ZandoAdjustDictionary exactly.
     */
    const val KEY_ECST = "ecst"

    const val KEY_ECLD = "ecld"

    const val KEY_ECSK = "ecsk"

    const val KEY_ECCO = "ecco"

    const val KEY_ECQU = "ecqu"

    const val KEY_ECT = "ect"

    const val KEY_ECPR = "ecpr"

    /**
     * Sits among the key constants but is returned by provideTokenProductRateView, and its value
     * differs from the Zando one as the event tokens do.
     */
    const val PRODUCT_RATE_VIEW = "m8xatz"

    /**
     * TOKENS
     */
    override fun provideTokenGuestSale(): String {
        // Every override returns the matching constant directly, so its result is fixed for the
        // lifetime of the process.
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
        // TOKEN_PRODUCT_RATE and PRODUCT_RATE_VIEW are distinct values; swapping them here and in
        // provideTokenProductRateView would send each event under the other's token.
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
        // The only method here whose constant lacks a TOKEN_, CHECKOUT_ or KEY_ prefix.
        return PRODUCT_RATE_VIEW
    }

    override fun provideTokenSocialShare(): String {
        return TOKEN_SOCIAL_SHARE
    }

    override fun provideTokenCall(): String {
        return TOKEN_CALL
    }

    override fun provideTokenFbTransactionConfirmation(): String {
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
        // From here on the results are identical to ZandoAdjustDictionary's, so switching builds
        // changes nothing below this point.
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
        // provideTokenKeyT is declared last in AdjustDictionary and returns the single-letter
        // KEY_T.
        return KEY_T
    }

}
