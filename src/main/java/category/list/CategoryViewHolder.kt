/*
 * Holds one category row's binding and click listener; setLoading shows either the content or the
 * shimmer placeholder, never both at once.
 */
package category.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingItemBinding

class CategoryViewHolder(
    val binding: LoadingItemBinding,
    val listener: CategoryClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setLoading(isLoading: Boolean) {
        binding.content.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.loading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
