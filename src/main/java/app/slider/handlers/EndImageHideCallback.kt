package app.slider.handlers

import android.view.View
import com.mobile.components.slider.holders.EndImageHolder
import com.mobile.miro.MiroImageLoader

/**
 * Hide progress spinner after image has been loaded or failed
 */
internal class EndImageHideCallback(
    private val holder: EndImageHolder
) : MiroImageLoader.LoadCallback {
    /**
     * Hidden on failure too, so the spinner never spins over a broken image.
     */
    override fun onLoadSucceeded() {
        holder.progress.visibility = View.GONE
    }

    override fun onLoadFailed() {
        holder.progress.visibility = View.GONE
    }
}
