package com.mobile.miro

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import f0.h_2

/**
 * Either outcome hides the placeholder view before the callback is told which one happened.
 */
class PlaceholderRequestListener(private val holder: MiroImageLoader.ImageLoadRequest) : e0.d_2<Drawable?> {
    /**
     * Load failed.
     */
    override fun a(model: Any?, target: h_2<Drawable?>?) {
        val view = holder.placeholderView
        view?.visibility = View.GONE
        holder.loadCallback?.onLoadFailed()
    }

    /**
     * Load succeeded.
     */
    override fun b(resource: Drawable?, model: Any?, target: h_2<Drawable?>?, dataSource: DataSource?) {
        val view = holder.placeholderView
        view?.visibility = View.GONE
        holder.loadCallback?.onLoadSucceeded()
    }
}
