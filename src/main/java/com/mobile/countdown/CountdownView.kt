/*
 * Shows a header with a live countdown to a configured moment, or a message once that moment has
 * passed. The init block inflates the layout by hand and collects its child views into
 * ItemHeaderBinding. applyConfig then sets colors, alignment and texts, chooses which child is
 * visible and starts a CountdownTimer. The nested timer writes each tick's remaining time through
 * the view's binding and timeFormatter, and when it finishes it swaps the clock for the message or
 * hides the whole view. Each applyConfig cancels the previously held timer before creating a new
 * one, and detaching from the window cancels it too.
 */
package com.mobile.countdown

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zando.android.app.R
import components.AccurateCountdownTimer
import countdown.ContextStringProvider
import countdown.CountdownConfig
import countdown.CountdownFormatter
import app.databinding.ItemHeaderBinding
import app.databinding.TitleBinding
import java.util.Calendar

class CountdownView @JvmOverloads
constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // The single timer this view holds; it is cancelled before being replaced and when the view is
    // detached.
    private var timer: CountdownTimer? = null

    // Built lazily on first use and then shared by applyConfig and every timer tick.
    private val timeFormatter: CountdownFormatter by lazy {
        CountdownFormatter(ContextStringProvider(context))
    }

    private lateinit var binding: ItemHeaderBinding

    init {
        // Inflates and binds the layout by hand; a missing required child view fails fast
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.countdown_view, this, false)
        // Inflated with attachToRoot false and then added by hand, so the layout's root sits one
        // level below this ConstraintLayout.
        addView(inflatedView)
        val rootLayout = inflatedView as ConstraintLayout

        val messageView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.countdown_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.countdown_message)
            )
        val subtitleView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.countdown_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.countdown_subtitle)
            )
        val timerView = ViewBindings.findChildViewById<View>(inflatedView, R.id.countdown_timer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.countdown_timer)
            )

        // The clock title and value are looked up inside timerView rather than the root, because
        // they belong to the nested timer layout.
        val clockTitleView = ViewBindings.findChildViewById<TextView>(timerView, R.id.countdown_clock_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + timerView.resources.getResourceName(R.id.countdown_clock_title)
            )
        val firstValueView = ViewBindings.findChildViewById<TextView>(timerView, R.id.countdown_first_value)
            ?: throw NullPointerException(
                "Missing required view with ID: " + timerView.resources.getResourceName(R.id.countdown_first_value)
            )
        val timerLayout = timerView as ConstraintLayout
        // The same timer layout fills two constructor slots, as rootLayout does for
        // ItemHeaderBinding below.
        val timerBinding = TitleBinding(clockTitleView, firstValueView, timerLayout, timerLayout)

        val titleView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.countdown_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.countdown_title)
            )

        binding = ItemHeaderBinding(rootLayout, rootLayout, messageView, subtitleView, timerBinding, titleView)
    }

    // Text views get gravity, while the message and clock title are placed by horizontal bias: 0.5
    // centers them between their constraints and 0.0 pins them to the start side.
    private fun setAlignment(isCentered: Boolean) {
        binding.countdownTitle.gravity = if (isCentered) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

        binding.countdownSubtitle.gravity = if (isCentered) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps all of its existing constraints, so only the bias
        // changes.
        constraintSet.clone(binding.countdownCustomView)
        constraintSet.setHorizontalBias(R.id.countdown_message, if (isCentered) 0.5f else 0.0f)
        constraintSet.applyTo(binding.countdownCustomView)

        // The same set is cloned again from the timer container, which replaces the root's
        // constraints before the set is applied there.
        constraintSet.clone(binding.countdownTimer.container)
        constraintSet.setHorizontalBias(
            R.id.countdown_clock_title,
            if (isCentered) 0.5f else 0.0f
        )
        constraintSet.applyTo(binding.countdownTimer.container)
    }

    // With a background color, the text colors change only when a text color is also given;
    // otherwise they keep their current color. Without a background color, the text falls back to
    // the theme gray. Color.parseColor throws IllegalArgumentException on an unrecognised color
    // string.
    private fun setColors(config: CountdownConfig) {
        if(config.backgroundColor.isNullOrEmpty().not()) {
            setBackgroundColor(Color.parseColor(config.backgroundColor))

            config.textColor?.takeIf { it.isNotEmpty() }?.let {
                binding.countdownTitle.setTextColor(Color.parseColor(it))
                binding.countdownSubtitle.setTextColor(Color.parseColor(it))
                binding.countdownTimer.countdownClockTitle.setTextColor(Color.parseColor(it))
                binding.countdownTimer.countdownFirstValue.setTextColor(Color.parseColor(it))
            }
        } else {
            val color = if (config.textColor.isNullOrEmpty()) {
                ContextCompat.getColor(context, R.color.pkthemeGray800)
            } else {
                Color.parseColor(config.textColor)
            }

            binding.countdownTitle.setTextColor(color)
            binding.countdownSubtitle.setTextColor(color)
            binding.countdownTimer.countdownClockTitle.setTextColor(color)
            binding.countdownTimer.countdownFirstValue.setTextColor(color)
        }
    }

    private fun setCountDownTimer(millisInFuture: Long) {
        timer?.cancel()
        timer = CountdownTimer(millisInFuture, this).also {
            it.start()
        }
    }

    private fun setFixedTimeString(timeString: String) {
        binding.countdownTimer.countdownFirstValue.text = timeString
    }

    fun applyConfig(config: CountdownConfig) {
        // Treats the value as an epoch time in seconds. For example, a target of 1,000,100 s with
        // now at 1,000,000,000 ms gives 1,000,100,000 − 1,000,000,000 = 100,000 ms. A null target
        // yields 0, which selects the message branch below.
        val timeInMills = config.countdownTimeInSeconds?.let {
            Calendar.getInstance().run {
                it * 1000 - this.timeInMillis
            }
        } ?: 0

        setColors(config)
        setAlignment(config.centered)

        binding.countdownTitle.text = config.title
        binding.countdownTitle.visibility = if (config.title.isNullOrEmpty().not()) VISIBLE else GONE
        binding.countdownSubtitle.text = config.subtitle
        binding.countdownSubtitle.visibility = if (config.subtitle.isNullOrEmpty().not()) VISIBLE else GONE
        binding.countdownMessage.text = config.afterTimeMessage

        // Reset on every call because an earlier config may have hidden it.
        binding.countdownCustomView.visibility = VISIBLE
        // A positive remaining time shows the clock. Otherwise the custom view is hidden if there
        // is no message, or the message replaces the clock.
        if (timeInMills > 0) {
            binding.countdownTimer.countdownFirstValue.text = timeFormatter.formatDuration(timeInMills)

            // A null label leaves the old text in place; a blank label is hidden by the next
            // statement.
            config.countdownLabel?.let { binding.countdownTimer.countdownClockTitle.text = it }

            binding.countdownTimer.countdownClockTitle.visibility =
                if (config.countdownLabel.isNullOrBlank()) GONE else VISIBLE

            binding.countdownTimer.root.visibility = VISIBLE
            binding.countdownMessage.visibility = GONE
        } else if (config.afterTimeMessage.isNullOrEmpty()) {
            binding.countdownCustomView.visibility = GONE
        } else {
            binding.countdownTimer.root.visibility = GONE
            binding.countdownMessage.visibility = VISIBLE
        }

        // Runs for every config, including when the remaining time is zero or negative.
        setCountDownTimer(timeInMills)
    }

    override fun onDetachedFromWindow() {
        // Cancelled first so that ticks stop updating the views once this view leaves the window.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    // A nested class, not an inner one, so it takes the view explicitly; as a nested class in
    // Kotlin, it can still reach the private binding and timeFormatter.
    class CountdownTimer(millisInFuture: Long, val view: CountdownView) :
        AccurateCountdownTimer(millisInFuture) {

        override fun onTick(millisUntilFinished: Long) {
            view.binding.countdownTimer.countdownFirstValue.text =
                view.timeFormatter.formatDuration(millisUntilFinished)
        }

        override fun onFinish() {
            val binding = view.binding
            // Decides by the message text that applyConfig copied from afterTimeMessage. When that
            // text is empty, the whole CountdownView is hidden, not just the custom view.
            if (binding.countdownMessage.text.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                binding.countdownTimer.root.visibility = View.GONE
                binding.countdownMessage.visibility = View.VISIBLE
            }
        }
    }
}
