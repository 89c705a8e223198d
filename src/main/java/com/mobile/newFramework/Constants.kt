package com.mobile.newFramework

/**
 * Defaults the app falls back on.
 */
object Constants {

    /** Used as the shop when a build may run outside the shops' countries. */
    const val DEFAULT_LANGUAGE_CODE = "en"
}
