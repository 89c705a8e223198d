/*
 * Frame that wraps a retry button and a progress spinner inflated from a layout, taking the button
 * text and background from XML attributes. When animated is true, a click swaps the button for the
 * spinner before the caller's listener runs. The button comes back when the view is set VISIBLE or
 * when an observed lifecycle pauses. The lifecycle is observed from setLifeCycle until the view
 * detaches from its window.
 */
package com.mobile.utils.compoundviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBindings
import com.mobile.components.customfontviews.Button
import com.zando.android.app.R
import app.databinding.ButtonLoadingBinding
import productmapping.ProductMapper

class LoadingRetryButton(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(
    context,
    attributeSet
), LifecycleObserver {

    internal val binding: ButtonLoadingBinding
    /**
     * Holds only the first lifecycle given, and is cleared on detach so that a later setLifeCycle
     * can register again.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * When false, clicks only forward to the listener and never show the spinner.
     */
    var animated = false

    init {
        LayoutInflater.from(context).inflate(R.layout.error_button_retry, this)
        val button = ViewBindings.findChildViewById<Button>(this, R.id.fragment_root_error_button_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.fragment_root_error_button_message)
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.fragment_root_error_spinning)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.fragment_root_error_spinning)
            )
        binding = ButtonLoadingBinding(this, button, progressBar)

        // Reads index 0 of buttonAttrs as the background drawable and index 1 as the title;
        // DEFAULT_STATE serves both as that index and as the zero default style arguments.
        val (title, backgroundResourceId) = with(context.theme.obtainStyledAttributes(
            attributeSet,
            ProductMapper.buttonAttrs,
            DEFAULT_STATE,
            DEFAULT_STATE
        )) {
            try {
                val backgroundId = getDrawable(DEFAULT_STATE)
                val title = getString(1)
                title to backgroundId
            } finally {
                recycle()
            }
        }
        // Missing attributes leave whatever the inflated layout already set on the button.
        if (title != null) {
            setButtonText(title)
        }
        if (backgroundResourceId != null) {
            setButtonBackground(backgroundResourceId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun showButton() {
        binding.button.isVisible = true
        binding.progressBar.isVisible = false
    }

    override fun onDetachedFromWindow() {
        // Stops pause events from reaching a view that is no longer attached.
        lifecycle?.removeObserver(this)
        lifecycle = null

        super.onDetachedFromWindow()
    }

    fun setLifeCycleOwner(lifeCycleOwner: LifecycleOwner) = setLifeCycle(lifeCycleOwner.lifecycle)

    fun setLifeCycle(lifeCycle: Lifecycle) {
        // While a lifecycle is held, later calls are ignored, so this observer is never added
        // twice.
        if (lifecycle == null) {
            lifecycle = lifeCycle
            lifeCycle.addObserver(this)
        }
    }

    fun setButtonText(@StringRes textRes: Int?) {
        // A null value leaves the current text unchanged; the same null rule holds for the other
        // setters below.
        textRes?.let {
            binding.button.setText(it)
        }
    }

    fun setButtonText(text: String?) {
        text?.let {
            binding.button.text = it
        }
    }

    fun setButtonBackground(@DrawableRes image: Int?) {
        image?.let {
            binding.button.setBackgroundResource(it)
        }
    }

    fun setButtonBackground(image: Drawable?) {
        image?.let {
            binding.button.background = it
        }
    }

    fun setTextButtonColor(color: Int?) {
        color?.let {
            binding.button.setTextColor(it)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Other visibility values leave the button and spinner as they are.
        if (visibility == VISIBLE) {
            showButton()
        }
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // The listener goes on the inner button, not this frame, and is told of a click on this
        // view, whose id its callers check. A null listener still installs the spinner swap.
        binding.button.setOnClickListener { view ->
            if (animated) {
                // The swap happens before the caller's listener runs, so the spinner is already
                // showing when the listener is notified.
                binding.button.isVisible = false
                binding.progressBar.isVisible = true
            }
            onClickListener?.onClick(this)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
