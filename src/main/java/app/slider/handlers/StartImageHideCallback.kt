package app.slider.handlers

import android.view.View
import com.mobile.components.slider.holders.StartImageHolder
import com.mobile.miro.MiroImageLoader

/**
 * Hide progress spinner after image has been loaded or failed
 */
internal class StartImageHideCallback(
    private val holder: StartImageHolder
) : MiroImageLoader.LoadCallback {

    /**
     * Both outcomes hide the spinner, so a failed load never leaves it showing.
     */
    override fun onLoadSucceeded() {
        holder.progress.visibility = View.GONE
    }

    override fun onLoadFailed() {
        holder.progress.visibility = View.GONE
    }
}
