/*
 * Renders one product tile in a two-column grid: a skeleton or the content, the image, name, price
 * or discount, background and margins, plus an impression and a click listener. The `loading` flag
 * links the calls: `updateWidgetAt` and `setWidgetVisible` set it, while `bindProduct` and
 * `isShowing` read it. So the item view only appears if `loading` was cleared before `bindProduct`
 * runs. `bindProduct` recomputes `hasHeaderBackground` before laying out margins, whereas
 * `updateWidgetAt` reuses whatever value the last bind left. `bindCountdown` either binds normally
 * or collapses the tile once the widget's countdown has run out.
 */
package app.caltelio

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FloorProductItemBinding
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import java.util.Calendar
import java.util.Locale

class ProductItemViewHolder(
    val binding: FloorProductItemBinding,
    val navigator: SeltaRiaView?,
) : RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback {
    var loading: Boolean = true
    var hasHeaderBackground: Boolean = false

    override fun onWidgetUpdated(widget: Widget) {

    }

    override fun updateWidgetAt(position: Int, showLoading: Boolean) {
        loading = showLoading
        binding.skeleton.root.visibility = if (showLoading) View.VISIBLE else View.GONE
        binding.item.visibility = if (!showLoading) View.VISIBLE else View.GONE
        applyMargins(position, false)
    }

    override fun setWidgetVisible(visible: Boolean) {
        loading = visible
    }

    override fun hideWidget() {

    }

    override fun isShowing(): Boolean = loading

    fun bindProduct(widget: Widget, position: Int, lastWidget: Boolean, screenName: String) {
        binding.root.visibility = View.VISIBLE
        binding.item.visibility = if (loading) View.GONE else View.VISIBLE

        val headerBackground = widget.headerBackground
        // Null, empty or fully transparent ARGB `#00000000` all count as having no header
        // background, which keeps the 8dp spacing in `applyMargins`.
        hasHeaderBackground = headerBackground.isNullOrEmpty().not() && headerBackground != "#00000000"
        applyMargins(position, lastWidget)

        val product = widget.products?.getOrNull(position)
        // Lazily create the shared image loader
        if (MiroImageLoader.instance == null) {
            // The null check is repeated inside the lock, so two threads that both passed the
            // outer check still create only one loader.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val url = product?.imageUrl
            val request = MiroImageLoader.ImageLoadRequest(url)
            request.bindView(binding.root)
            // This property is set through the request class, not on this request, so every later
            // request uses it too.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.loadWithPlaceholder(binding.productImage.image, binding.productImage.progress)
        }

        // Falls back to `name` when `combinedName` is null or empty; a missing product leaves the
        // text null.
        binding.name.text =
            product?.combinedName.takeIf { it.isNullOrEmpty().not() } ?: product?.name

        // Holders are recycled, so the no-discount branch must hide the percentage left over from
        // an earlier discounted product.
        product?.apply {
            if (hasDiscount()) {
                binding.discountPercentage.visibility = View.VISIBLE
                binding.price.setCurrency(specialPrice)
                binding.discountPercentage.setFormattedText(
                    R.string.ph_discount_percentage,
                    maxSavingPercentage
                )
            } else {
                binding.discountPercentage.visibility = View.GONE
                binding.price.setCurrency(price)
            }
        }

        if (hasHeaderBackground) {
            binding.root.setBackgroundColor(Color.WHITE)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        product?.apply {
            // The creative is set before the impression call, so the impression carries the
            // current image URL.
            tracking?.creative = imageUrl
            with(AppTracker.getInstance()) {
                calteLioImpression(this@apply, screenName)
            }
            binding.item.setOnClickListener(ProductClickListener(this@ProductItemViewHolder, this, screenName))
        }
    }

    /**
     * Forces `loading` off, so `bindProduct` shows the item even if no skeleton update came first.
     */
    fun bindCountdown(widget: Widget, position: Int, lastWidget: Boolean, screenName: String) {
        loading = false
        binding.skeleton.root.visibility = if (loading) View.VISIBLE else View.GONE
        val countdownTime = widget.countdownTime
        if (countdownTime != null) {
            // `countdownTime` is multiplied into milliseconds to compare with the clock. For
            // example, a value of 500 gives 500000 ms, which is far in the past, so the tile
            // collapses.
            val remainingTime = countdownTime * 1000L -
                    Calendar.getInstance(Locale.getDefault()).timeInMillis
            if (remainingTime > 0) {
                bindProduct(widget, position, lastWidget, screenName)
            } else {
                binding.item.visibility = View.GONE
                binding.skeleton.root.visibility = View.GONE
                binding.root.visibility = View.GONE
                // A zero bottom margin plus GONE keeps an expired tile from taking up any grid
                // space; the cast assumes a `GridLayoutManager` parent.
                val layoutParams = binding.root.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    0
                )
                binding.root.layoutParams = layoutParams
            }
        } else {
            bindProduct(widget, position, lastWidget, screenName)
        }
    }

    /**
     * The offset is a fraction of the screen width read from a float resource. For example, 0.05
     * on a 1080 px screen gives 54 px.
     */
    private fun applyMargins(position: Int, lastWidget: Boolean) {
        val context = binding.root.context
        val value = TypedValue()
        context.resources.getValue(R.dimen.home_offset_percentage, value, true)
        val offset = (DeviceInfoHelper.getScreenWidth(context) * value.float).toInt()
        val spacing = if (hasHeaderBackground.not()) {
            context.resources.getDimension(R.dimen.dimen_8dp).toInt()
        } else {
            0
        }

        val layoutParams = binding.root.layoutParams as GridLayoutManager.LayoutParams

        // Even positions form the left column (start margin offset+s, end margin s) and odd
        // positions the right (start 0, end offset+s). With s = 8 px, a pair gets outer margins of
        // offset+8 and 16 px between them. On a header background s is 0.
        if ((position and 1) == 0) {
            layoutParams.setMarginStart(offset + spacing)
            layoutParams.setMarginEnd(spacing)
        } else {
            layoutParams.setMarginStart(0)
            layoutParams.setMarginEnd(offset + spacing)
        }

        // Only the final row gets a bottom margin. The others are reset to 0 so a recycled holder
        // drops a margin left from its earlier use.
        if (lastWidget) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                context.resources.getDimension(R.dimen.dimen_8dp).toInt()
            )
        } else {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                0
            )
        }

        // The params must be reassigned for the layout to apply the changed margins.
        binding.root.layoutParams = layoutParams
    }
}
