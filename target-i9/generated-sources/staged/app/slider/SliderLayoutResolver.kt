package app.slider

import com.mobile.components.slider.structure.OffsetSlider
import com.mobile.utils.AspectRatio
import com.zando.android.app.R

/**
 * Utility object to resolve layout resource IDs for sliders based on offset type and aspect ratio.
 */
object SliderLayoutResolver {

    /**
     * Gets the appropriate layout resource ID for a slider based on its offset type and aspect ratio.
     *
     * @param offsetPosition The position offset type (start, center, end, carousel, etc.)
     * @param aspectRatio The aspect ratio string
     * @return The layout resource ID to use
     */
    fun getLayoutResId(offsetPosition: OffsetSlider, aspectRatio: String?): Int {
        // Any ratio that fromValue returns and that is not listed below falls back to the 2:1
        // layout of its offset group.
        val ratio = AspectRatio.fromValue(aspectRatio)

        // This when has no else, so it must cover every OffsetSlider value. Adding a constant
        // fails compilation here until it gets a branch.
        return when (offsetPosition) {
            // START, CENTER, END and CAROUSEL list the same six ratios. When adding a ratio, add
            // it to all four groups, or the groups without it fall back to 2:1.
            OffsetSlider.START -> when (ratio) {
                AspectRatio.ONE_TO_ONE -> R.layout.ratio_one_one_start_offset_jslider
                AspectRatio.THREE_TO_ONE -> R.layout.ratio_three_one_start_offset_jslider
                AspectRatio.THREE_TO_TWO -> R.layout.ratio_three_two_start_offset_jslider
                AspectRatio.THREE_TO_FOUR -> R.layout.ratio_three_four_start_offset_jslider
                AspectRatio.FIVE_TO_TWO -> R.layout.ratio_five_two_start_offset_jslider
                AspectRatio.FIVE_TO_FOUR -> R.layout.ratio_five_four_start_offset_jslider
                else -> R.layout.ratio_two_one_start_offset_jslider // Default: 2:1
            }
            OffsetSlider.CENTER -> when (ratio) {
                AspectRatio.ONE_TO_ONE -> R.layout.ratio_one_one_center_offset_jslider
                AspectRatio.THREE_TO_ONE -> R.layout.ratio_three_one_center_offset_jslider
                AspectRatio.THREE_TO_TWO -> R.layout.ratio_three_two_center_offset_jslider
                AspectRatio.THREE_TO_FOUR -> R.layout.ratio_three_four_center_offset_jslider
                AspectRatio.FIVE_TO_TWO -> R.layout.ratio_five_two_center_offset_jslider
                AspectRatio.FIVE_TO_FOUR -> R.layout.ratio_five_four_center_offset_jslider
                else -> R.layout.ratio_two_one_center_offset_jslider // Default: 2:1
            }
            OffsetSlider.END -> when (ratio) {
                AspectRatio.ONE_TO_ONE -> R.layout.ratio_one_one_end_offset_jslider
                AspectRatio.THREE_TO_ONE -> R.layout.ratio_three_one_end_offset_jslider
                AspectRatio.THREE_TO_TWO -> R.layout.ratio_three_two_end_offset_jslider
                AspectRatio.THREE_TO_FOUR -> R.layout.ratio_three_four_end_offset_jslider
                AspectRatio.FIVE_TO_TWO -> R.layout.ratio_five_two_end_offset_jslider
                AspectRatio.FIVE_TO_FOUR -> R.layout.ratio_five_four_end_offset_jslider
                else -> R.layout.ratio_two_one_end_offset_jslider // Default: 2:1
            }
            OffsetSlider.CAROUSEL -> when (ratio) {
                AspectRatio.ONE_TO_ONE -> R.layout.ratio_one_one_carousel_offset_jslider
                AspectRatio.THREE_TO_ONE -> R.layout.ratio_three_one_carousel_offset_jslider
                AspectRatio.THREE_TO_TWO -> R.layout.ratio_three_two_carousel_offset_jslider
                AspectRatio.THREE_TO_FOUR -> R.layout.ratio_three_four_carousel_offset_jslider
                AspectRatio.FIVE_TO_TWO -> R.layout.ratio_five_two_carousel_offset_jslider
                AspectRatio.FIVE_TO_FOUR -> R.layout.ratio_five_four_carousel_offset_jslider
                else -> R.layout.ratio_two_one_carousel_offset_jslider // Default: 2:1
            }
            // The single and single-carousel layouts ignore the aspect ratio entirely.
            OffsetSlider.SINGLE -> R.layout.single_offset_jslider
            OffsetSlider.CAROUSEL_SINGLE -> R.layout.carousel_single_offset_jslider
        }
    }
}
