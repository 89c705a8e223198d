package com.mobile.shop.home

/**
 * NoEffect is the only effect defined, so nothing is emitted yet.
 */
sealed class HomeEffect {
    object NoEffect : HomeEffect()
}
