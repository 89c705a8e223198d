/*
 * Image view that loads the GIF named in its layout attribute and passes attach, detach and
 * visibility events to a listener. MiroImageLoader installs that listener once the GIF is ready,
 * so events that arrive before then are ignored.
 */
package com.mobile.miro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zando.android.app.R

class GifImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    @JvmField
    var visibilityListener: VisibilityListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GifImageView)
        try {
            // Reads the first attribute of the GifImageView styleable. A result of 0 means no GIF
            // was set, so nothing is loaded.
            val gifRes = typedArray.getResourceId(0, 0)
            if (gifRes != 0) {
                // getInstance creates the shared loader on its first call.
                if (MiroImageLoader.getInstance() != null) {
                    MiroImageLoader.loadGif(this, gifRes, this)
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching restarts playback only if the view is still visible. Detaching always stops
        // it.
        if (visibilityListener!= null && visibility == View.VISIBLE) {
            visibilityListener?.onShown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityListener?.onHidden()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also runs when an ancestor's visibility changes, so hiding a parent stops the GIF
        // too.
        if (visibility == VISIBLE) {
            visibilityListener?.onShown()
        } else {
            visibilityListener?.onHidden()
        }
    }

    fun setOnVisibilityChangeListener(listener: VisibilityListener?) {
        visibilityListener = listener
    }

    interface VisibilityListener {
        fun onHidden()

        fun onShown()
    }
}
