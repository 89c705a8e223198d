package com.mobile.tracking.dictionary

/**
 * Every implementation must supply each method. Which implementation is used depends on
 * DictionaryProvider, so a method added here needs a value in both dictionaries.
 */
interface AdjustDictionary {

    /**
     * Event tokens
     */
    fun provideTokenGuestSale(): String

    /**
     * This method has no Token prefix but still returns an event token.
     */
    fun provideFirstPurchase(): String

    fun provideTokenLaunch(): String

    fun provideTokenLogIn(): String

    fun provideTokenLogOut(): String

    fun provideTokenSignUp(): String

    fun provideTokenHome(): String

    fun provideTokenRtViewListing(): String

    fun provideTokenSale(): String

    fun provideTokenProductRate(): String

    fun provideTokenViewProduct(): String

    fun provideTokenAddToCart(): String

    fun provideTokenRemoveFromCart(): String

    fun provideTokenViewCart(): String

    /**
     * The checkout methods also have no Token prefix but still return event tokens.
     */
    fun provideCheckoutStart(): String

    fun provideCheckoutLogin(): String

    fun provideCheckoutShipping(): String

    fun provideCheckoutPayment(): String

    fun provideCheckoutConfirmation(): String

    fun provideCheckoutAddress(): String

    fun provideTokenTransactionConfirmation(): String

    fun provideTokenAddToWishList(): String

    fun provideTokenRemoveFromWishList(): String

    fun provideTokenCakeIntegration(): String

    fun provideTokenProductRateView(): String

    fun provideTokenSocialShare(): String

    fun provideTokenCall(): String

    fun provideTokenFbTransactionConfirmation(): String

    fun provideTokenFbAddToCart(): String

    fun provideTokenFbViewBrand(): String

    fun provideTokenFbViewProduct(): String

    fun provideTokenFbCategoryPage(): String

    fun provideTokenFbSearch(): String

    fun provideTokenFbConnect(): String

    /**
     * Key tokens
     */
    fun provideTokenKeyEcst(): String

    /**
     * These key methods return parameter names, which are the same in GaltetiaAdjustDictionary and
     * ZandoAdjustDictionary, rather than per-build event tokens.
     */
    fun provideTokenKeyEcld(): String

    fun provideTokenKeyEcsk(): String

    fun provideTokenKeyEct(): String

    fun provideTokenKeyEcpr(): String

    fun provideTokenKeyEcqu() : String

    fun provideTokenKeyEcco() : String

    fun provideTokenKeyT() : String

}
