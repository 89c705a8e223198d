package pageindicator.listeners

import android.animation.ValueAnimator

import com.mobile.components.slider.sliderindicator.PageIndicator

/**
 * Listeners to listen to updating the size of one of the indicators.
* We have to re-invalidate the tree for the views on size update.
* */
class ItemSizeAnimatorListener(
    private val indicator: PageIndicator,
    private val itemIndex: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must supply ints and itemIndex must be within itemSizes; otherwise every
        // frame throws.
        indicator.itemSizes[itemIndex]  = animator.animatedValue as Int
        indicator.invalidate()
    }
}
