package com.mobile.utils

/**
 * The aspectRatio string is width and height joined by a hyphen, such as "3-2"; fromValue must
 * match it exactly.
 */
enum class AspectRatio private constructor(val aspectRatio: String) {

    // Square
    ONE_TO_ONE("1-1"),

    ONE_TO_TWO("1-2"),
    TWO_TO_ONE("2-1"),

    THREE_TO_ONE("3-1"),
    THREE_TO_TWO("3-2"),

    THREE_TO_FOUR("3-4"),

    FIVE_TO_TWO("5-2"),

    FIVE_TO_FOUR("5-4"),

    NINE_TO_FIVE("9-5");

    companion object {

        // Falls back to TWO_TO_ONE when no ratio matches the given value
        fun fromValue(value: String?): AspectRatio =
            values().firstOrNull { it.aspectRatio == value } ?: TWO_TO_ONE

    }
}
