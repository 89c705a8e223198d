/*
 * Binds a WidgetHeader to a header view binding. It hides the skeleton, cancels any running
 * countdown, then sets visibility, text, timer, colours and the "see all" action from the header's
 * fields. The renderer owns a single countdown at a time. It is replaced on each bind, and its
 * finish is reported to this renderer's listener. showSkeleton does the reverse: it shows the
 * placeholder and hides the content until bindHeader runs.
 */
package app.widget.header

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.databinding.SeltaRiaBinding as BannerHeaderBinding
import com.zando.android.app.R
import seltaria.ui.UrlHandler
import seller.offers.MultiActionClickListener
import java.util.Calendar
import java.util.Locale

/**
 * listener may be null, in which case a countdown that finishes notifies no one.
 */
class WidgetHeaderRenderer(
    val scheduler: UrlHandler?,
    val listener: TimerFinishListener?
) {
    /**
     * Holds only the most recently started countdown; bindHeader cancels it before starting a new
     * one.
     */
    var countdownTimer: CountdownTextTimer? = null

    fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    fun bindHeader(titleView: BannerHeaderBinding, header: WidgetHeader) {
        titleView.headerSkeleton.root.visibility = View.GONE
        // The view may be bound again. Cancelling first stops an earlier countdown from writing
        // into tvTimer after the new header is set.
        cancelCountdown()

        if (header.hasTitle()) {
            val context = titleView.root.context
            titleView.headerContent.visibility = View.VISIBLE
            titleView.seltaRiaImg.visibility =
                if (header.isToShowFlashSaleIcon) View.VISIBLE else View.GONE
            // The top space appears only when the header has its own background and asks for the
            // space.
            titleView.spaceTeaserTitle.visibility =
                if (header.hasBackgroundColor() && header.isToShowTopSpace) View.VISIBLE
                else View.GONE
            titleView.tvTeaserTitle.visibility = View.VISIBLE
            titleView.tvTeaserSubtitle.visibility =
                if (header.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
            titleView.tvTeaserTitle.text = header.title
            // With a timer, the subtitle becomes an all-caps label followed by ": ", placed before
            // the countdown text.
            val subTitleString =
                if (header.hasTimer()) "${header.subTitle}: "
                else header.subTitle
            titleView.tvTeaserSubtitle.text = subTitleString
            titleView.tvTeaserSubtitle.isAllCaps = header.hasTimer()
            if (header.hasTimer()) {
                // timer holds the end time in seconds
                val diff = header.timer?.let {
                    (it * 1000) - Calendar.getInstance(Locale.getDefault())
                        .timeInMillis
                } ?: 0L
                // A deadline already in the past hides both timer views. A difference of exactly 0
                // still starts a countdown.
                if (diff >= 0) {
                    // When the flash-sale icon is shown, the clock icon is hidden and only the
                    // countdown text remains.
                    titleView.ivTimer.visibility =
                        if (header.isToShowFlashSaleIcon) View.GONE
                        else View.VISIBLE
                    titleView.tvTimer.visibility = View.VISIBLE
                    val days = context.resources.getString(R.string.days_D)
                    val hours = context.resources.getString(R.string.hours_H)
                    val minutes = context.resources.getString(R.string.minutes_M)
                    val seconds = context.resources.getString(R.string.seconds_S)
                    // Positional, two-digit zero-padded arguments match the order
                    // CountdownTextTimer passes. For example, 1 day, 2 hours and 5 minutes renders
                    // as "01", "02" and "05", each followed by its unit string.
                    val daysInString = "%1\$02d$days : %2\$02d$hours : %3\$02d$minutes"

                    val hoursInString = "%1\$02d$hours : %2\$02d$minutes : %3\$02d$seconds"
                    // Passing this lets the timer reach listener when it finishes.
                    countdownTimer =
                        CountdownTextTimer(
                            diff, daysInString, titleView.tvTimer, hoursInString, this
                        )
                    countdownTimer?.start()
                } else {
                    titleView.ivTimer.visibility = View.GONE
                    titleView.tvTimer.visibility = View.GONE
                }
            } else {
                titleView.ivTimer.visibility = View.GONE
                titleView.tvTimer.visibility = View.GONE
            }

            titleView.titleContainer.gravity =
                if (header.isCentered) Gravity.CENTER else Gravity.START
            // hasBackgroundColor has already ruled out null and empty, so toString yields the
            // stored colour string.
            if (header.hasBackgroundColor()) {
                val colorInt = Color.parseColor(header.backgroundColor.toString())
                // On a pure white background, titleColor is ignored. Text and the clock tint use
                // grey 800, and "see all" uses the theme's primary 500 colour.
                if (colorInt == Color.WHITE) {
                    titleView.tvTeaserTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pkthemeGray800
                        )
                    )
                    titleView.tvTeaserSubtitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pkthemeGray800
                        )
                    )
                    titleView.tvTimer.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pkthemeGray800
                        )
                    )
                    val iconColor = ContextCompat.getColor(context, R.color.pkthemeGray800)
                    titleView.ivTimer?.let {
                        ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(iconColor))
                    }
                    titleView.tvSeeAll.setTextColor(
                        ContextCompat.getColor(context, R.color.pkthemeMallPrimary500)
                    )
                } else {
                    // On any other background, a set titleColor is applied to all text and the
                    // clock tint. Without one, the colours already on the views are left
                    // unchanged.
                    if (header.titleColor.isNullOrEmpty().not()) {
                        val itemTitleColor = Color.parseColor(header.titleColor.toString())
                        titleView.tvTeaserTitle.setTextColor(itemTitleColor)
                        titleView.tvTeaserSubtitle.setTextColor(itemTitleColor)
                        titleView.tvTimer.setTextColor(itemTitleColor)
                        titleView.ivTimer?.let {
                            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(itemTitleColor))
                        }
                        titleView.tvSeeAll.setTextColor(itemTitleColor)
                    }
                }
                // The background is applied after the text colours in both the white and non-white
                // cases.
                titleView.headerContent.setBackgroundColor(colorInt)
            } else {
                // Without a background, titleColor overrides both colours. Otherwise, or when it
                // is malformed, text uses grey 500 and "see all" uses grey 800.
                val titleColor = header.titleColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                val greyTextColor = titleColor ?: ContextCompat.getColor(context, R.color.pkthemeGray500)
                val pinkTextColor = titleColor ?: ContextCompat.getColor(context, R.color.pkthemeGray800)
                titleView.tvTeaserTitle.setTextColor(greyTextColor)
                titleView.tvTeaserSubtitle.setTextColor(greyTextColor)
                titleView.tvTimer.setTextColor(greyTextColor)
                titleView.ivTimer?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(greyTextColor))
                }
                titleView.tvSeeAll.setTextColor(pinkTextColor)
                titleView.headerContent.setBackgroundColor(Color.TRANSPARENT)
            }
            // "See all" appears only when the header has a target. Its click handler receives both
            // the header and this renderer.
            if (header.target.isNotEmpty()) {
                titleView.tvSeeAll.visibility = View.VISIBLE
                titleView.tvSeeAll.setOnClickListener(
                    MultiActionClickListener(
                        2,
                        header,
                        this
                    )
                )
            } else titleView.tvSeeAll.visibility = View.GONE
        } else {
            // Without a title, the whole content is hidden. The skeleton and countdown were
            // already cleared at the start of bindHeader.
            titleView.headerContent.visibility = View.GONE
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers. It leaves headerContent
         * hidden until the next bindHeader call with a titled header.
         */
        @JvmStatic
        fun showSkeleton(titleView: BannerHeaderBinding) {
            titleView.headerSkeleton.root.visibility = View.VISIBLE
            titleView.headerContent.visibility = View.GONE
        }
    }
}
