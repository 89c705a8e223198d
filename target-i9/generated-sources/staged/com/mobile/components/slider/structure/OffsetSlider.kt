package com.mobile.components.slider.structure

/**
 * Positioning modes for a slider. No behavior is attached to the constants here.
 */
enum class OffsetSlider {
    START,
    CENTER,
    END,
    SINGLE,
    CAROUSEL,
    CAROUSEL_SINGLE
}
