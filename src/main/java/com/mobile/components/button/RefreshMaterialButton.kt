/*
 * Material button that slides in or out on request and exposes a scroll threshold and a visibility
 * listener for RefreshScrollListener to use. The threshold is fixed at construction from the
 * device type, and this class never calls visibilityListener itself.
 */
package com.mobile.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.google.android.material.button.MaterialButton
import com.mobile.jutils.DeviceInfoHelper
import com.zando.android.app.R

class RefreshMaterialButton(
    context: Context,
    attrs: AttributeSet,
) : MaterialButton(context, attrs) {

    internal val largeDeviceBaseThreshold = 10
    internal val smallDeviceBaseThreshold = 6

    internal var largeDeviceThreshold = 10
    internal var smallDeviceThreshold = 6

    var visibilityListener: OnVisibilityChangeListener? = null
    var scrollThreshold = 4

    init {
        // Overwrites the initial 4: tablets get 10, other devices 6.
        scrollThreshold = if (DeviceInfoHelper.isTablet(context)) largeDeviceThreshold else smallDeviceThreshold
    }
    /**
     * Acts only on a real change. Hiding a gone button or showing a visible one does nothing, so
     * repeated calls do not restart the animation. Visibility is set right after the animation
     * starts.
     */
    fun animateVisibility(shouldShow: Boolean) {
        when {
            !shouldShow && visibility == VISIBLE -> {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                clearAnimation()
                startAnimation(animation)
                visibility = GONE
            }
            shouldShow && visibility != VISIBLE -> {
                clearAnimation()
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                startAnimation(animation)
                visibility = VISIBLE
            }
        }
    }

    fun interface OnVisibilityChangeListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }
}
