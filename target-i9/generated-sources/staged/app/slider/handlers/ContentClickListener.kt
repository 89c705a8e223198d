package app.slider.handlers

import android.view.View
import app.callbacks4.StatusListener
import app.slider.SliderItem

class ContentClickListener(
    private val onEventHandler: StatusListener,
    private val content: SliderItem
) : View.OnClickListener {
    /**
     * Reports the item's position and image URL; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        onEventHandler.onSuccess(content.position, content.imageUrl)
    }
}
