/*
 * Shows a widget's header by copying its title, subtitle, target, colors and countdown into a
 * `WidgetHeader`, then passing it to a `WidgetHeaderRenderer` built from the given view and timer
 * listener. `updateWidgetAt` puts up the header skeleton, and `onWidgetUpdated` replaces it with
 * content. If the countdown has already expired, the header pieces are hidden instead. `isShowing`
 * reports whether the header content is visible, and `hideWidget` stops the renderer's countdown.
 */
package app.caltelio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeltaRiaBinding
import app.widget.header.TimerFinishListener
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import com.mobile.newFramework.objects.cms.widgets.Widget
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import hexcodec.ViewUtils
import java.util.Calendar
import java.util.Locale

class TeaserViewHolder(
    val binding: SeltaRiaBinding,
    seltaRiaView: SeltaRiaView?,
    timerListener: TimerFinishListener?,
) : RecyclerView.ViewHolder(binding.rootLayout), WidgetView.BannerCallback {
    /**
     * A single renderer lives per holder, so `hideWidget` can cancel the countdown that
     * `bindHeader` started.
     */
    val helper = WidgetHeaderRenderer(seltaRiaView, timerListener)

    init {
        ViewUtils.setup(binding.rootLayout)
    }

    override fun onWidgetUpdated(widget: Widget) {
        val flashSaleHeader = WidgetHeader()
        flashSaleHeader.title = widget.title.orEmpty()
        flashSaleHeader.subTitle = widget.subTitle.orEmpty()
        flashSaleHeader.target = widget.target.orEmpty()
        flashSaleHeader.titleColor = widget.headerTextColor
        flashSaleHeader.backgroundColor = widget.headerBackground
        flashSaleHeader.timer = widget.countdownTime

        if (flashSaleHeader.hasTimer()) {
            val timer = flashSaleHeader.timer
            // The timer is in seconds and the clock in milliseconds; a null timer yields 0 and
            // takes the hidden branch.
            val remainingTimer = timer?.let {
                timer * 1000L - Calendar.getInstance(Locale.getDefault()).timeInMillis
            } ?: 0L

            if (remainingTimer > 0) {
                helper.bindHeader(binding, flashSaleHeader)
            } else {
                // The skeleton is hidden too; otherwise the placeholder from `updateWidgetAt`
                // would stay on screen.
                binding.spaceTeaserTitle.visibility = View.GONE
                binding.headerContent.visibility = View.GONE
                binding.headerSkeleton.root.visibility = View.GONE
            }
        } else {
            helper.bindHeader(binding, flashSaleHeader)
        }
    }

    override fun updateWidgetAt(position: Int, showLoading: Boolean) {
        WidgetHeaderRenderer.showSkeleton(binding)
    }

    override fun isShowing(): Boolean = binding.headerContent.visibility == View.VISIBLE

    override fun hideWidget() {
        helper.cancelCountdown()
    }

    override fun setWidgetVisible(visible: Boolean) {
        return
    }
}
