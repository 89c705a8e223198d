package app.slider.handlers

import android.view.View
import com.mobile.components.slider.holders.SingleImageHolder
import com.mobile.miro.MiroImageLoader

/**
 * Hide progress spinner after image has been loaded or failed
 */
internal class SingleImageHideCallback(
    private val holder: SingleImageHolder
) : MiroImageLoader.LoadCallback {
    /**
     * Success and failure both hide the spinner, so it never stays visible.
     */
    override fun onLoadSucceeded() {
        holder.progress.visibility = View.GONE
    }

    override fun onLoadFailed() {
        holder.progress.visibility = View.GONE
    }
}
