/*
 * Shows product variations in a RecyclerView. ListAdapter diffs submitted lists through
 * VariationDiffCallback, and onCreateViewHolder builds the item binding by hand from the inflated
 * layout. Each bind loads the variation image through the shared MiroImageLoader instance and sets
 * a click handler that passes the variation to the listener handed to every holder.
 */
package app.variations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.databinding.ImageLoadingBinding2
import app.databinding.ListItemBinding3

import app.listeners4.VariationSelectionListener

import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.Variation
import com.zando.android.app.R

/**
 * Adapter that shows the product variations.
 */
class VariationAdapter(
    listener: VariationSelectionListener?
) : ListAdapter<Variation, RecyclerView.ViewHolder>(
    VariationDiffCallback()
) {
    val listener: VariationSelectionListener? = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdv_variations_item, parent, false)
        // A missing image_loadable child fails immediately, and the message carries its resource
        // name, so no partly built binding is returned.
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.image_loadable)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_loadable)
            )
        val imageLoadingBinding = ImageLoadingBinding2.bind(imageView)
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val binding = ListItemBinding3(view as ConstraintLayout, imageLoadingBinding)
        return VariationViewHolder(binding, listener)
    }

    /**
     * A null item, or a holder that is not a VariationViewHolder, binds nothing, and the
     * expression evaluates to Unit.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        getItem(position)?.let { bindVariation(holder as? VariationViewHolder, it) } ?: Unit


    private fun bindVariation(holder: VariationViewHolder?, variation: Variation) {

        holder?.let {
            // Init miro image loader if needed.
            if (MiroImageLoader.instance == null) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing an instance another thread just created.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }

            // Image
            if (MiroImageLoader.instance != null) {
                val imageItem = variation.imageUrl
                val request = MiroImageLoader.ImageLoadRequest(imageItem)
                request.bindView(holder.binding.root)
                // placeholderColor is shared by all requests. It is set before loadWithPlaceholder
                // so that this load uses the svg placeholder.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                // The image and its progress bar come from the header binding built in
                // onCreateViewHolder.
                request.loadWithPlaceholder(
                    holder.binding.headerBinding.image,
                    holder.binding.headerBinding.progress
                )
            }

            // Listener
            holder.binding.root.setOnClickListener { holder.listener?.onVariationSelected(variation) }
        }
    }
}
