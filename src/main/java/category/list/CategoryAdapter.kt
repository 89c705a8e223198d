/*
 * Shows categories in a RecyclerView, using CategoryDiffCallback to work out which rows changed.
 * Each row is inflated from sub_category_item, its child views are found by hand and put into a
 * LoadingItemBinding, and the binding goes into a CategoryViewHolder. While showSkeleton is true,
 * every row shows only its shimmer placeholder. Once it is false, rows show the category label and
 * send clicks to the listener with a target key and the label.
 */
package category.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.category.Category
import com.zando.android.app.R
import app.databinding.LoadingItemBinding
import app.databinding.ShimmerFrameBinding

class CategoryAdapter(val listener: CategoryClickListener) :
    ListAdapter<Category, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * It starts true, so rows are placeholders until a caller sets it to false; setting it does
     * not rebind rows that are already shown.
     */
    var showSkeleton: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sub_category_item, parent, false)
        // Bind the required child views by hand, reporting the first one that is missing.
        var missingId = R.id.cl_sub_category_item
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_sub_category_item)
        if (content != null) {
            missingId = R.id.container_sub_category_item_skeleton
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.container_sub_category_item_skeleton)
            if (skeleton != null) {
                // If this view is not a ShimmerFrameLayout, the cast throws ClassCastException
                // instead of the missing-view exception.
                val loading = ShimmerFrameBinding(skeleton as ShimmerFrameLayout)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_category_label)
                if (title != null) {
                    val binding = LoadingItemBinding(view as FrameLayout, content, loading, title)
                    return CategoryViewHolder(binding, listener)
                }
                missingId = R.id.tv_category_label
            }
        }
        // missingId always names the first lookup that failed; for example, when only
        // tv_category_label is absent, it was moved to that id just before this line.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        if (showSkeleton) {
            holder.setLoading(true)
            return
        }

        // The item is read at bindingAdapterPosition, and the click lambda keeps this Category
        // object, not its position.
        val category = getItem(holder.bindingAdapterPosition)
        holder.setLoading(false)
        holder.binding.title.text = category.label
        holder.binding.content.setOnClickListener {
            // The key falls back from targetLink to urlKey to label, and to "" when all three are
            // null; for example, a null targetLink with urlKey "shoes" sends "shoes".
            holder.listener.onCategorySelected(
                category.targetLink ?: category.urlKey ?: category.label.orEmpty(),
                category.label
            )
        }
    }
}
