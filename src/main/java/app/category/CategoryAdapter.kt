/*
 * Binds sub categories to rows of image, progress bar and label, which onCreateViewHolder inflates
 * and checks. Each bind attaches an ActionClickListener to the row's content layout. It then loads
 * the image through a MiroImageLoader that is created lazily on the first bind. ListAdapter passes
 * list changes to CategoryDiffCallback, which decides which rows rebind.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.databinding.ProgressLabelBinding
import app.ui.click2.ActionClickListener
import category.ui.CategoryListener
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.category.Category
import com.zando.android.app.R

/**
 * Adapter that shows sub categories with their image and label.
 *
 */
class CategoryAdapter(
    private val listener: CategoryListener
) : ListAdapter<Category, CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(holder.bindingAdapterPosition)
        category.let {
            holder.binding.contentLayout.setOnClickListener(
                ActionClickListener(
                    2, category, holder
                )
            )
            holder.binding.label.text = it.label
            val imageView = holder.binding.iconView
            // A null image URL becomes an empty string, so every row still builds a load request.
            val imageUrl = it.imageCatUrl ?: ""
            val progressBar = holder.binding.progressBar
            // The shared image loader is created on first use
            if (MiroImageLoader.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a loader.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val request = MiroImageLoader.ImageLoadRequest(imageUrl)
                request.bindView(imageView)
                // This is set on the ImageLoadRequest type, not on this request, so the
                // placeholder carries over to other requests as well.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                request.loadWithPlaceholder(imageView, progressBar)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.main_category_child_sub_child_item, parent, false
        )
        val layout = view as ConstraintLayout
        // missingId always holds the ID about to be looked up, so the exception below names the
        // first missing view, e.g. pb_sub_child_progress if only the progress bar is absent.
        var missingId = R.id.iv_sub_child_image
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_sub_child_image)
        if (imageView != null) {
            missingId = R.id.pb_sub_child_progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_sub_child_progress)
            if (progressBar != null) {
                missingId = R.id.tv_sub_child_label
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sub_child_label)
                if (label != null) {
                    // The root ConstraintLayout fills both of the first two binding arguments.
                    val binding = ProgressLabelBinding(layout, layout, imageView, progressBar, label)
                    return CategoryViewHolder(binding, listener)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
