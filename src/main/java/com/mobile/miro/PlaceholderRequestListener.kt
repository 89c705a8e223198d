/*
 * Ends a placeholder-backed load the same way on success or failure: the request's placeholder
 * view is hidden and its LoadCallback is told the outcome.
 */
package com.mobile.miro

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlaceholderRequestListener(private val holder: MiroImageLoader.ImageLoadRequest) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val view = holder.placeholderView
        view?.visibility = View.GONE
        holder.loadCallback?.onLoadFailed()
        // Returning false on both paths lets Glide go on to set the error or loaded drawable into
        // the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val view = holder.placeholderView
        view?.visibility = View.GONE
        holder.loadCallback?.onLoadSucceeded()
        return false
    }
}
