/*
 * Starts the GIF when its GifImageView reports being shown and stops it when hidden.
 */
package com.mobile.miro

import com.bumptech.glide.load.resource.gif.GifDrawable

class GifDrawableCallback(private val gifDrawable: GifDrawable) : GifImageView.VisibilityListener {
    override fun onShown() {
        gifDrawable.start()
    }

    override fun onHidden() {
        gifDrawable.stop()
    }
}
