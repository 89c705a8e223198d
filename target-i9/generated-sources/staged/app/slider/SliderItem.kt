package app.slider

import com.mobile.components.slider.structure.OffsetSlider

/**
 * The builders fill position with the list index and never set isClickable or aspectRatio, so
 * those keep their defaults.
 */
data class SliderItem(
    val imageUrl: String,
    val positionOffSet: OffsetSlider,
    val position: Int,
    val isClickable: Boolean = true,
    val aspectRatio: String? = null
)
