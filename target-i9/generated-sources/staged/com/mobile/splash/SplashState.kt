package com.mobile.splash

/**
 * The two outcomes of the startup check that the splash screen observes.
 */
sealed class SplashState {
    object Ready : SplashState()
    object Unavailable : SplashState()
}
