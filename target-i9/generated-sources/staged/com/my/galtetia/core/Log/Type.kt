package com.my.galtetia.core.Log

/**
 * Selects the android.util.Log level in MyGaltetiaLogger. ASSERT is written at VERBOSE, with mTag
 * prefixed.
 */
enum class Type {
    VERBOSE, DEBUG, WARN, INFO, ERROR,
    ASSERT
}
