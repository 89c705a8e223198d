package com.mobile.error

import android.graphics.drawable.Drawable

/**
 * One error state for the newer state views and the error view: its type, its texts and image,
 * and the retry button's text and look. Every text and drawable may be null.
 */
class ErrorStateItem(
    @JvmField val type: Type,
    @JvmField val title: String? = null,
    @JvmField val details: String? = null,
    @JvmField val image: Drawable? = null,
    @JvmField val buttonText: String? = null,
    @JvmField val buttonBackground: Drawable? = null,
    @JvmField val buttonTextColor: Int? = null,
) {
    enum class Type {
        NO_ERROR,
        DEFAULT_ERROR,
        MAINTENANCE_ERROR,
        OVERLOAD_ERROR
    }
}
