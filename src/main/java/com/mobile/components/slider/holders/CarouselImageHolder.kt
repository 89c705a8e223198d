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
import app.slider.handlers.CarouselImageHideCallback
import app.slider.handlers.ContentClickListener
import slider.SliderAdapter

/**
 *  A custom [RecyclerView.ViewHolder] class to provide carousel image widget type corresponding ui implementation.
 *
 *  This class lazily binds three views, [container] to access the [ViewGroup],
 *  [imgSrc] to access the [ImageView] where the item banner image is to be loaded and [progress]
 *  to provide visual feedback to user that a network operation is running in background.
 */
internal class CarouselImageHolder(itemView: View, private val hasTrailingMargin: Boolean) : RecyclerView.ViewHolder(itemView), DispatchListener {

    private val container: ViewGroup by lazy {
        itemView.requireViewById<ViewGroup>(R.id.carousel_offset_layout)
    }

    private val imgSrc: ImageView by lazy {
        container.requireViewById<ImageView>(R.id.carousel_image)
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
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.loadCallback = CarouselImageHideCallback(this)
            request.load(imgSrc)
        }
        val marginParams = container.layoutParams as RecyclerView.LayoutParams
        // The first item starts 8dp in and the rest 4dp in. With 4dp end margins, neighbouring
        // items sit 4 + 4 = 8dp apart.
        marginParams.marginStart = if (content.position == 0) container.context.resources.getDimension(R.dimen.dimen_8dp).toInt() else container.context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        // With hasTrailingMargin, only the last item gets no end margin. Of 3 items, positions 0
        // and 1 get 4dp and position 2 gets 0.
        marginParams.marginEnd = if (hasTrailingMargin) {
            // The cast throws unless a SliderAdapter binds this holder.
            if (content.position != (bindingAdapter as SliderAdapter).items.size - 1) {
                container.context.resources.getDimension(R.dimen.dimen_4dp).toInt()
            } else 0
        } else container.context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        container.layoutParams = marginParams
        if (content.isClickable) container.setOnClickListener(ContentClickListener(onEventHandler = onEventHandler, content = content))
        // Assigned after setOnClickListener, which turns clicking on, and on every bind, so a
        // recycled holder that kept an earlier item's listener stops taking clicks.
        container.isClickable = content.isClickable
    }
}
