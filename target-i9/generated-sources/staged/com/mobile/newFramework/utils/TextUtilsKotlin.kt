package com.mobile.newFramework.utils

import android.util.Patterns

object TextUtilsKotlin {

    /**
     * Null returns false; otherwise the whole string must match Android's email pattern.
     */
    fun isValidEmail(email: String?): Boolean {
        return email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
    }
}
