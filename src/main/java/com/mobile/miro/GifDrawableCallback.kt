package com.mobile.miro

/**
 * Bound only after a GIF loads successfully.
 */
class GifDrawableCallback(private val gifDrawable: a0.c_2) : GifImageView.VisibilityListener {
    override fun onShown() {
        gifDrawable.start()
    }

    override fun onHidden() {
        gifDrawable.stop()
    }
}
