/*
 * Hides a CustomToastLikeView once its fade-out animation ends, by clearing the finished animation
 * and setting the view GONE; start and repeat events do nothing.
 */
package com.mobile.utils.compoundviews

import android.view.View
import android.view.animation.Animation

class AnimationHideListener(private val view: CustomToastLikeView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view
            .apply {
                val defaultState = CustomToastLikeView.DEFAULT_STATE

                clearAnimation()
                visibility = View.GONE
            }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
