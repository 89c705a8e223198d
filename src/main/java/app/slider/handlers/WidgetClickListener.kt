package app.slider.handlers

import android.view.View
import app.callbacks4.StatusListener
import fenrovel.BaseThumbnailViewHolder
import app.productbundle.ProductViewHolder
import app.slider.SliderItem
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.tracking.gtm.AppTracker

/**
 * Click listener whose action is chosen by [handlerType]: 0 opens slider content,
 * 1 reports a wishlist click, any other value tracks and opens a widget target.
 */
class WidgetClickListener(
    private val handlerType: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (handlerType) {
            0 -> {
                val eventHandler = first as StatusListener
                val content = second as SliderItem
                eventHandler.onSuccess(content.position, content.imageUrl)
            }
            1 -> {
                val holder = first as ProductViewHolder
                val product = second as ProductComplete
                holder.listener?.onProductWishlistToggled(product)
            }
            else -> {
                // Here first is the widget and second the holder, the reverse of the other
                // branches.
                val widget = first as WidgetContent
                val holder = second as BaseThumbnailViewHolder
                widget.tracking?.let { tracking ->
                    if (tracking.creative == null) {
                        // fall back to the widget image as the creative
                        tracking.creative = widget.image
                    }
                    // Reported only when the widget has tracking data; the URL is handled either
                    // way.
                    AppTracker.getInstance().promotionClick(tracking)
                }
                // A missing target is passed as an empty string instead of skipping the call.
                holder.actionListener?.handleUrl(widget.target ?: "")
            }
        }
    }
}
