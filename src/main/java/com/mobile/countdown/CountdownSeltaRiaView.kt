/*
 * Card view that shows a flash-sale countdown with a title, a label and a time text.
 * setCountdownConfig treats countdownTimeInSeconds as an absolute expiry in epoch seconds and
 * hides the card once that moment has passed. For an active sale it starts a private
 * CountdownTimer whose ticks call updateCountdownText; an inactive sale shows the config's fixed
 * time text instead. A running timer is cancelled before a new config is applied and when the view
 * leaves the window. Required children are looked up by id after inflation and kept in a
 * FourTextBinding.
 */
package com.mobile.countdown

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.zando.android.app.R
import countdown.ContextStringProvider
import countdown.CountdownConfig
import countdown.CountdownFormatter
import app.databinding.FourTextBinding
import java.util.Calendar
import components.AccurateCountdownTimer

class CountdownSeltaRiaView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {
    private val binding: FourTextBinding
    /**
     * Null until the first active config arrives; each active config cancels the previous timer
     * and replaces it.
     */
    private var countdownTimer: CountdownTimer? = null


    init {
        // attachToRoot is true, so the inflated children are added directly to this card.
        LayoutInflater.from(context).inflate(R.layout.countdown_flash_sales_view, this, true)
        // Every child of the merged layout is required; fail on the first one that is missing
        val countdownLabel = ViewBindings.findChildViewById<TextView>(this, R.id.countdown_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.countdown_label)
            )
        val countdownTimerText = ViewBindings.findChildViewById<TextView>(this, R.id.countdown_timer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.countdown_timer)
            )
        val countdownTitle = ViewBindings.findChildViewById<TextView>(this, R.id.countdown_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.countdown_title)
            )
        // These two views are only checked for presence; they are not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(this, R.id.flash_sales_img)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.flash_sales_img)
            )
        ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.layout_flash_sales)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layout_flash_sales)
            )
        binding = FourTextBinding(this, countdownLabel, countdownTimerText, countdownTitle)
    }

    /**
     * Lazy, so the formatter is built only on the first call that formats a duration.
     */
    private val timeFormatter = lazy {
        CountdownFormatter(ContextStringProvider(context))
    }

    private fun setCardShapeAppearance(shapeAppearanceModel: ShapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel
    }

    private fun setColors(countdownConfig: CountdownConfig) {
        val backgroundColor = countdownConfig.backgroundColor
        if (!backgroundColor.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException on an unparsable string. A null or
            // empty string leaves the current color.
            setCardBackgroundColor(Color.parseColor(backgroundColor))
        }
        val textColor = countdownConfig.textColor
        // Only null is skipped here, so any non-null string must parse or parseColor throws.
        if (textColor != null) {
            with(binding) {
                thirdText.setTextColor(Color.parseColor(textColor))
                firstText.setTextColor(Color.parseColor(textColor))
                secondText.setTextColor(Color.parseColor(textColor))
            }
        }
    }

    private fun setCountDownTimer(countdownTimeInSeconds: Long) {
        // The argument is the remaining duration in milliseconds, handed to the timer as
        // millisInFuture.
        countdownTimer = CountdownTimer(countdownTimeInSeconds, this)
        countdownTimer?.start()
    }

    private fun setTimerForFutureFlashSale(countdownTimeText: String?) {
        // A null text leaves secondText, including its visibility, exactly as it was.
        countdownTimeText?.let {
            with(binding) {
                secondText.text = countdownTimeText
                secondText.visibility = VISIBLE
            }
        }
    }

    fun setCountdownConfig(countdownConfig: CountdownConfig) {
        // Stops any earlier timer so two timers never write to the same text.
        countdownTimer?.cancel()
        // Stays 0 when no expiry is given, which hides the card below.
        var countdownDurationMillis: Long = 0
        val countdownTimeInSeconds: Long = countdownConfig.countdownTimeInSeconds ?: 0
        if (countdownTimeInSeconds > 0) {
            // Example: an expiry of 1,000,000 s becomes 1,000,000,000 ms; if now is 999,940,000
            // ms, the duration is 60,000 ms, one minute.
            val expirationTimeMillis = countdownTimeInSeconds * 1000
            val currentTimeMillis = Calendar.getInstance()
            countdownDurationMillis = expirationTimeMillis - currentTimeMillis.timeInMillis
        }
        // Colors are applied even when the card ends up hidden.
        setColors(countdownConfig)
        val countdownTimeText = countdownConfig.countdownTimeText
        val isActive = countdownConfig.isActive ?: false
        // A past or missing expiry hides the card; the title and label are still filled in below.
        if (countdownDurationMillis <= 0) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            // A null isActive counts as inactive, the same rule used when starting the timer at
            // the end.
            if (!isActive) {
                setTimerForFutureFlashSale(countdownTimeText)
                val radius = resources.getDimension(R.dimen.dimen_4dp)
                // Built from the current shape, so corner settings other than the ones set here
                // are kept.
                val shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, radius)
                    .build()
                setCardShapeAppearance(shapeAppearanceModel)
            } else {
                // Shows the remaining time at once instead of waiting for the first tick.
                updateCountdownText(countdownDurationMillis)
                val radius = resources.getDimension(R.dimen.dimen_4dp)
                val shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, radius)
                    .setBottomLeftCornerSize(0f)
                    .setBottomRightCornerSize(0f)
                    .build()
                setCardShapeAppearance(shapeAppearanceModel)
            }
        }
        val title = countdownConfig.title
        val countdownLabel = countdownConfig.countdownLabel
        with(binding) {
            thirdText.text = title
            thirdText.visibility = VISIBLE
            firstText.text = countdownLabel
            firstText.visibility = VISIBLE
        }
        // Only isActive == true starts a timer, with the duration computed above.
        if (countdownConfig.isActive == true) setCountDownTimer(countdownDurationMillis)
    }

    /**
     * Holds a reference to the owning view and forwards every tick to its updateCountdownText.
     */
    private class CountdownTimer(
        millisInFuture: Long,
        private val view: CountdownSeltaRiaView,
    ) :
        AccurateCountdownTimer(millisInFuture) {
        override fun onTick(millisUntilFinished: Long) {
            view.updateCountdownText(millisUntilFinished)
        }

        // Callback fired when the time is up.
        override fun onFinish() {}
    }

    fun updateCountdownText(millis: Long) {
        // Zero or negative values leave the previously shown text and its visibility unchanged.
        millis.takeIf { it > 0 }?.let {
            binding.secondText.text = timeFormatter.value.formatDuration(it)
            binding.secondText.visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before calling super stops further ticks from writing to the detached view.
        countdownTimer?.cancel()
        super.onDetachedFromWindow()
    }


}
