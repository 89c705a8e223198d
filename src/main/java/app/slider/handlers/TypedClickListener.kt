package app.slider.handlers

import android.view.View
import app.callbacks4.StatusListener
import app.featured.FeaturedProductViewHolder
import app.featured.ProductActions
import app.slider.SliderItem
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Click listener whose action is chosen by [handlerType]: 0 opens slider content,
 * any other value reports a product action.
 */
class TypedClickListener(
    private val handlerType: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts throw if first and second don't match the types expected by handlerType.
        when (handlerType) {
            0 -> {
                val eventHandler = first as StatusListener
                val content = second as SliderItem
                eventHandler.onSuccess(content.position, content.imageUrl)
            }
            else -> {
                val holder = first as FeaturedProductViewHolder
                // A null product is passed on as is.
                val product = second as ProductMultiple?
                ProductActions.ActionDefaults.notifyProductAction(holder.listener, product = product, source = "sku")
            }
        }
    }
}
