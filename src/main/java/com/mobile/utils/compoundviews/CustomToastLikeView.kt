/*
 * Toast-like banner that shows a WarningMessage with a background and icon chosen by its type,
 * fades in, and fades out after three seconds or when tapped. showMessage cancels any pending hide
 * and running animation before scheduling a new hide, so a newer message restarts the timer. The
 * fade-out attaches an AnimationHideListener, which sets the view GONE when the fade-out ends. A
 * null message hides the view at once.
 */
package com.mobile.utils.compoundviews

import app.analytics.CrashReporter
import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.mobile.utils.ui.WarningMessage
import com.zando.android.app.R
import app.databinding.WarningLayoutBinding

class CustomToastLikeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val fadeOutAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.fade_out)
    private val fadeInAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.fade_in)

    /**
     * Posted with a delay by showMessage and removed before each new message, so only the latest
     * timer fires.
     */
    private val hideRunnable = Runnable { onMessageFadeOut() }
    private lateinit var binding: WarningLayoutBinding

    @get:VisibleForTesting(
        otherwise = VisibleForTesting.PROTECTED
    ) var warningMessageType: WarningMessage.Type? = null

    private fun setText(text: String?) {
        binding.warningText.text = text
    }

    private fun setImage(@DrawableRes drawableRes: Int) {
        binding.warningImage.isVisible = true
        binding.warningImage.setImageResource(drawableRes)
    }

    private fun setBackground(@DrawableRes colorRes: Int) {
        setBackgroundResource(colorRes)
        // Every message resets the background together with this slight transparency.
        alpha = 0.95f
    }

    init {
        try {
            binding = WarningLayoutBinding.inflate(LayoutInflater.from(context), this)
            setOnClickListener { onMessageFadeOut() }
        } catch (ex: InflateException) {
            // Inflation errors are reported rather than rethrown.
            CrashReporter.recordException(ex)
        }
    }

    fun showMessage(message: WarningMessage?) {
        // A null message hides the view immediately, with no fade-out, and leaves any pending
        // hideRunnable in place.
        if (message == null) {
            clearAnimation()
            visibility = GONE

            return
        }

        warningMessageType = message.type
        setText(message.message)

        when (message.type) {
            WarningMessage.Type.SUCCESS -> {
                setBackground(R.color.pkthemeHighlight500)
                setImage(R.drawable.svg_ic_check_white_20dp)
            }
            WarningMessage.Type.ERROR -> {
                setBackground(R.color.pkthemeError400)
                setImage(R.drawable.svg_ic_error_outline_white_20dp)
            }
            WarningMessage.Type.INFO -> {
                setBackground(R.color.pkthemeBlueRatings500)
                setImage(R.drawable.svg_ic_info_white)
            }
        }

        visibility = VISIBLE

        // Detaching the listener first keeps clearAnimation, which ends a running fade-out, from
        // triggering the hide on the message now being shown.
        fadeOutAnimation.setAnimationListener(null)
        removeCallbacks(hideRunnable)
        clearAnimation()

        // The hide is scheduled 3000 ms ahead on the animation timing and starts the fade-out, not
        // an immediate removal.
        postOnAnimationDelayed(hideRunnable, 3_000)

        startAnimation(fadeInAnimation)
    }

    private fun onMessageFadeOut() {
        // A fresh listener is attached on each fade-out because showMessage detaches it.
        fadeOutAnimation.setAnimationListener(AnimationHideListener(this))
        startAnimation(fadeOutAnimation)
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        @BindingAdapter("showWarningMessage")
        fun CustomToastLikeView.bindWarningMessage(message: WarningMessage?) =
            showMessage(message)
    }
}
