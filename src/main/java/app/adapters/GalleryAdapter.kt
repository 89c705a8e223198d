/*
 * Shows product images in a RecyclerView in one of two modes fixed at construction. Thumbnail mode
 * loads the small url and adds a selection border and a click listener to each item. Full mode
 * loads the zoom url and scrolls once to the starting image. ThumbnailClickListener writes
 * selectedPosition and calls back into updateSelectionBorder and the caller's clickListener, so
 * that field is shared between the adapter and the listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataUtils
import app.databinding.CardImageBinding as PdvGalleryThumbnailItemBinding
import app.databinding.PhotoViewBinding
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.ImageUrls
import com.mobile.products.gallery.ProductGalleryActivity
import com.zando.android.app.R
import gallery.ScrollToPositionRunnable

class GalleryAdapter(
    images: ArrayList<ImageUrls>?,
    val clickListener: View.OnClickListener,
    var selectedPosition: Int,
    private val thumbnailMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds its own list of the passed entries, so a null argument leaves it empty and later
     * changes to the caller's list are not seen.
     */
    private val images = ArrayList<ImageUrls>()
    private var firstLoad = true

    init {
        if (images != null) {
            this.images += images
        }
    }

    override fun getItemCount() = DataUtils.collectionSize(images)

    /**
     * Called from bind and from ThumbnailClickListener, and changes only the holder passed in.
     * Other rows show a new selection only when they are rebound.
     */
    fun updateSelectionBorder(holder: ImageViewHolder, position: Int) {
        if (position == selectedPosition) holder.itemView.background =
            ContextCompat.getDrawable(holder.image.context, R.drawable.background_border_orange_rounded)

        else holder.itemView.background =
            ContextCompat.getDrawable(holder.image.context, R.drawable.background_border_light_gray_rounded)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = (viewHolder as ImageViewHolder)

        if (DataUtils.isCollectionNotEmpty(images)) {
            val image = images[position]

            // Create the shared image loader on first use
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                MiroImageLoader.ImageLoadRequest(
                    if (thumbnailMode) image.url else image.zoom
                ).also {
                    it.bindView(imageViewHolder.image)
                    // placeholderColor belongs to ImageLoadRequest itself, not to this request, so
                    // it applies to every request and is set again before each load.
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    it.loadWithPlaceholder(
                        imageViewHolder.image,
                        imageViewHolder.progressBar
                    )
                }
            }


            if (thumbnailMode) {
                imageViewHolder.itemView.setOnClickListener(
                    ThumbnailClickListener(
                        this,
                        position,
                        imageViewHolder
                    )
                )
                updateSelectionBorder(imageViewHolder, position)
                imageViewHolder.itemView.setTag(com.my.galtetia.R.id.position, position)
            } else {
                // Only the first full-mode bind posts the scroll. The 200 ms delay gives the list
                // time to lay out before ScrollToPositionRunnable moves to selectedPosition. The
                // item's context must be a ProductGalleryActivity or the cast fails.
                if (firstLoad) {
                    (imageViewHolder.itemView.context as ProductGalleryActivity).binding.recyclerView.postDelayed(
                        ScrollToPositionRunnable(
                            imageViewHolder.itemView.context as ProductGalleryActivity,
                            selectedPosition
                        ), 200
                    )
                    firstLoad = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and the mode alone picks the layout. Both holders extend
        // ImageViewHolder, so the cast in onBindViewHolder holds.
        return if (thumbnailMode) {
            val itemBinding = PdvGalleryThumbnailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ThumbnailViewHolder(itemBinding)
        } else {
            val itemBinding = PhotoViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PhotoViewHolder(itemBinding)
        }
    }

    /**
     * Lets bind code reach the image and its progress bar whichever of the two layouts was
     * inflated.
     */
    abstract class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val image: ImageView
        abstract val progressBar: ProgressBar
    }

    class ThumbnailViewHolder(itemBinding: PdvGalleryThumbnailItemBinding) :
        ImageViewHolder(itemBinding.root) {
        override val image: ImageView = itemBinding.image
        override val progressBar = itemBinding.progressBar
    }

    class PhotoViewHolder(itemBinding: PhotoViewBinding) :
        ImageViewHolder(itemBinding.root) {
        override val image = itemBinding.galleryImage
        override val progressBar = itemBinding.galleryLoadingProgress
    }

}
