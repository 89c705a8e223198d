/*
 * Lets one listener class serve three kinds of taps, reading its two untyped arguments by type
 * according to handlerType.
 */
package app.slider.handlers

import android.view.View
import app.callbacks4.StatusListener
import app.featured.FeaturedProductViewHolder
import app.featured.ProductActions
import app.slider.SliderItem
import io.reactivex.ObservableEmitter
import com.mobile.utils.cart.DebounceButton

/**
 * Click listener whose action is chosen by [handlerType]: 0 opens slider content,
 * 1 forwards a debounced button click, any other value reports a banner action.
 */
class MultiClickListener(
    private val handlerType: Int,
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    /**
     * The casts of first and second are unchecked, so a pair that doesn't match handlerType throws
     * ClassCastException when tapped.
     */
    override fun onClick(view: View?) {
        when (handlerType) {
            0 -> {
                val eventHandler = first as StatusListener
                val content = second as SliderItem
                eventHandler.onSuccess(content.position, content.imageUrl)
            }
            1 -> {
                val button = first as DebounceButton
                val result = second as ObservableEmitter<Any>
                try {
                    // The counter is raised before the emission; if either step throws, the
                    // exception goes to the emitter's onError instead of escaping onClick.
                    button.clickCounter.incrementAndGet()
                    result.onNext(Object())
                } catch (exception: Exception) {
                    result.onError(exception)
                }
            }
            else -> {
                val holder = first as FeaturedProductViewHolder
                // A null banner is passed on as is, tagged with the banner source.
                val banner = second as String?
                ProductActions.ActionDefaults.notifyProductAction(holder.listener, banner, source = "banner")
            }
        }
    }
}
