/*
 * Renders a CMS slider widget inside a RecyclerView row and relays per-item results from its
 * adapter to tracking and URL handling. bindSlider fills the header, the indicator and the slider,
 * installs a SliderAdapter that uses this holder as its listener, and stores the widget for later.
 * onSuccess then sends a promotion click and opens the item's target, while onFailure sends an
 * impression. The loading flag switches between the skeleton and the content section, and
 * isShowing reports it. bindSlider must run before either callback, because both read
 * holderContent.
 */
package app.widget.slider

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.StatusListener
import app.databinding.CatalogMainSliderBinding
import app.slider.AbsolutePosition
import app.slider.SliderItemBuilder
import util.LayoutDirectionUtils
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import hexcodec.ViewUtils
import slider.SliderAdapter

internal class WidgetSliderViewHolder(
    private val binding: CatalogMainSliderBinding,
    private val callbacks: SeltaRiaView?,
) : RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback, StatusListener {
    /**
     * Computed once in init and later passed to the indicator so it can follow layout direction.
     */
    private val isRtl: Boolean
    private val headerPresenter = WidgetHeaderRenderer(callbacks, null)

    /**
     * Written by updateWidgetAt, setWidgetVisible and bindSlider, and read back through isShowing.
     */
    private var loading: Boolean = true

    private var itemCount: Int = 0
    private lateinit var imageAdapter: SliderAdapter
    /**
     * This is set only in bindSlider, so a callback that arrives before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var holderContent: Widget

    override fun isShowing(): Boolean = loading

    override fun onWidgetUpdated(widget: Widget) {
        // No-op
    }

    override fun hideWidget() {
        headerPresenter.cancelCountdown()
    }

    init {
        val context = binding.root.context
        isRtl =
            context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL
        ViewUtils.setupRoot(binding.root)
    }

    override fun onSuccess(
        position: Int,
        content: String,
    ) {
        // The item's image is copied into its tracking object so that the click event sent below
        // carries it as the creative.
        holderContent.data?.get(position)?.also { mainContent ->
            mainContent.tracking?.also { tracking ->
                tracking.creative = mainContent.image
            }
        }

        holderContent.data?.get(position)?.also { mainContent ->
            mainContent.tracking?.also { tracking ->
                AppTracker.getInstance().promotionClick(tracking)
            }
        }

        // A missing target becomes an empty string, so handleUrl always gets a non-null value, but
        // only when callbacks is present.
        callbacks?.let {
            var url = holderContent.data?.get(position)?.target
            url ?: run { url = "" }
            it.handleUrl(url!!)
        }
    }

    override fun onFailure(
        position: Int,
        content: String,
    ) {
        holderContent.data?.get(position)?.also { mainContent ->
            mainContent.tracking?.also { tracking ->
                tracking.creative = mainContent.image
            }
        }

        // The failure path records an impression rather than a click and opens no URL.
        holderContent.data?.get(position)?.also { mainContent ->
            mainContent.tracking?.also { tracking ->
                AppTracker.getInstance().promotionImpression(tracking)
            }
        }
    }

    /**
     * The position is ignored, and the skeleton and the section are always shown in opposite
     * states.
     */
    override fun updateWidgetAt(
        position: Int,
        loading: Boolean,
    ) {
        this.loading = loading
        binding.mainSliderSkeleton.visibility = if (loading) View.VISIBLE else View.GONE
        binding.sliderSection.visibility = if (loading.not()) View.VISIBLE else View.GONE
    }

    override fun setWidgetVisible(visible: Boolean) {
        loading = visible
    }

    fun bindSlider(
        widget: Widget,
        lifecycle: Lifecycle?,
    ) {
        val sliderView = binding.sliderWidget

        // This binds only when auto-swipe is off and a lifecycle is given. The offset is the
        // screen width times the dimen factor, truncated, then doubled: for example, 1080 × 0.1
        // gives 108, then 216.
        if (sliderView.autoSwipeEnable.not() && lifecycle != null) {
            val context = binding.root.context
            val value = TypedValue()
            // The dimen is read as a raw float factor, not as a pixel size.
            context.resources.getValue(R.dimen.home_offset_percentage, value, true)
            val offsetPercentage = value.float
            sliderView.bind(
                true,
                lifecycle,
                widget.data?.size ?: 0,
                AbsolutePosition(0),
                true,
                (DeviceInfoHelper.getScreenWidth(context) * offsetPercentage).toInt() * 2,
            )
        }
        // Binding always ends the loading state, so the content replaces the skeleton here.
        loading = false
        binding.mainSliderSkeleton.visibility = if (loading) View.VISIBLE else View.GONE
        binding.sliderSection.visibility = if (loading.not()) View.VISIBLE else View.GONE
        val assetItem = widget
        holderContent = assetItem

        val widgetHeader =
            WidgetHeader(
                title = widget.title.orEmpty(),
                isCentered = widget.centered,
                titleColor = widget.headerTextColor,
                backgroundColor = widget.headerBackground,
            )
        headerPresenter.bindHeader(binding.sliderHeader, widgetHeader)
        // With a header background the section turns white, and when there is also no title, an
        // 8dp top padding keeps the slider from sitting flush at the top.
        if (widgetHeader.hasBackgroundColor()) {
            binding.sliderSection.setBackgroundColor(Color.WHITE)
            if (widgetHeader.hasTitle().not()) {
                sliderView.updatePaddingRelative(
                    top = sliderView.resources.getDimension(R.dimen.dimen_8dp).toInt(),
                )
            }
        } else {
            binding.sliderSection.setBackgroundColor(Color.TRANSPARENT)
        }

        val widgetAsset = assetItem.data
        // When data is null, the indicator and adapter keep whatever state they had before.
        if (widgetAsset != null) {
            widgetAsset.let {
                // The indicator is hidden for zero or one item, since there is nothing to page
                // through.
                if (widgetAsset.size <= 1) {
                    binding.sliderWidgetIndicator.visibility = View.GONE
                } else {
                    binding.sliderWidgetIndicator.visibility = View.VISIBLE
                }
                // With one item or none the existing bottom padding is kept, and otherwise it is
                // zeroed.
                sliderView.updatePaddingRelative(
                    start = 0,
                    end = 0,
                    bottom = if (widgetAsset.size <= 1) sliderView.paddingBottom else 0,
                )
                val aspectRatio = assetItem.aspectRatio
                // Passing this makes the adapter's item results arrive in onSuccess and onFailure.
                imageAdapter =
                    SliderAdapter(
                        SliderItemBuilder.createCarouselItems(it),
                        this,
                        true,
                        aspectRatio
                    )
                itemCount = widgetAsset.size
                binding.sliderWidget.adapter = imageAdapter
                // The indicator is attached after the adapter is set, so it sees the new items.
                binding.sliderWidgetIndicator.attachTo(binding.sliderWidget, isRtl)
                binding.sliderSection.visibility = View.VISIBLE
            }
        }
    }
}
