package com.mobile.splash

sealed class SplashAction {
    /**
     * Defaults to null when the caller has no country code to give.
     */
    data class InitStartupConfig(val countryCode: String? = null) : SplashAction()
}
