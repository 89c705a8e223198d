/*
 * Lets one listener class serve slider, wishlist and header taps, reading its two untyped
 * arguments by handlerType.
 */
package app.slider.handlers

import android.view.View
import app.callbacks4.StatusListener
import app.featured.FeaturedProductViewHolder
import app.featured.ProductActions
import app.productbundle.ProductViewHolder
import app.slider.SliderItem
import com.mobile.newFramework.objects.product.pojo.ProductComplete

/**
 * Click listener whose action is chosen by [handlerType]: 0 opens slider content,
 * 1 reports a wishlist click, any other value reports a header action.
 */
class SwitchClickListener(
    private val handlerType: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    /**
     * Each branch casts first and second unchecked, so a mismatched pair throws ClassCastException
     * on tap.
     */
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
                // This branch always reports added = true, and does nothing when the holder has no
                // listener.
                holder.listener?.onProductWishlistToggled(product, added = true)
            }
            else -> {
                val holder = first as FeaturedProductViewHolder
                // A null header is passed on as is, tagged with the header source.
                val header = second as String?
                ProductActions.ActionDefaults.notifyProductAction(holder.listener, header, source = "header")
            }
        }
    }
}
