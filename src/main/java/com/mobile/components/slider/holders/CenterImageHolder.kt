package com.mobile.components.slider.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R
import app.callbacks4.DispatchListener
import app.callbacks4.StatusListener
import app.slider.SliderItem
import app.slider.handlers.CenterImageHideCallback
import app.slider.handlers.TypedClickListener

/**
 *  A custom [RecyclerView.ViewHolder] class to provide center image type widget corresponding ui implementation.
 *
 *  This class contains three instance variables, [container] to access the [ViewGroup],
 *  [imgSrc] to access the [ImageView] where the item banner image is to be loaded and [progress]
 *  to provide visual feedback to user that a network operation is running in background.
 */
internal class CenterImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DispatchListener {

    private val container: ViewGroup by lazy {
        itemView.requireViewById<ViewGroup>(R.id.center_offset_layout)
    }

    private val imgSrc: ImageView by lazy {
        container.requireViewById<ImageView>(R.id.center_image)
    }

    val progress: ProgressBar by lazy {
        container.requireViewById<ProgressBar>(R.id.item_progress)
    }

    /**
     *  Binds data to the widget: notifies [onEventHandler] of type [StatusListener], shows [progress] and
     *  loads the image url given by [content] of type [SliderItem] into [imgSrc].
     */
    override fun dispatch(onEventHandler: StatusListener, content: SliderItem) {
        onEventHandler.onFailure(content.position, content.imageUrl)
        // Shown before the load starts, and the callback below is handed this holder.
        progress.visibility = View.VISIBLE
        // Creates the shared image loader on first use
        if (MiroImageLoader.instance == null) {
            // The outer check skips the lock once the loader exists, and the inner check stops two
            // racing threads from both creating it.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val request = MiroImageLoader.ImageLoadRequest(content.imageUrl)
            // Set on Builder itself, not on the request, so the placeholder is shared by every
            // builder.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.loadCallback = CenterImageHideCallback(this)
            request.load(imgSrc)
        }

        if (content.isClickable) container.setOnClickListener(TypedClickListener(0, onEventHandler, content))
        // Assigned after setOnClickListener, which turns clicking on, and on every bind, so a
        // recycled holder that kept an earlier item's listener stops taking clicks.
        container.isClickable = content.isClickable
    }
}
