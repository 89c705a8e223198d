package app.callbacks4

import app.slider.SliderItem

/**
 * Hands an item to an implementation together with a StatusListener.
 */
interface DispatchListener {
    fun dispatch(
        callback: StatusListener,
        item: SliderItem
    )
}
