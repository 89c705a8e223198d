package pageindicator.listeners

import android.animation.ValueAnimator

import com.mobile.components.slider.sliderindicator.PageIndicator

/**
 * Listener to listen to the animation updates between the start and end positions.
* When the position of the indicator is updated, we update the view to the new position and signal that it needs to be re-drawn.
* */
class IndicatorAnimatorListener(private val indicator: PageIndicator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast requires an animator built with int values; a float animator throws
        // ClassCastException on the first frame.
        this.indicator.scrollAmount = animator.animatedValue as Int
        this.indicator.invalidate()
    }
}
