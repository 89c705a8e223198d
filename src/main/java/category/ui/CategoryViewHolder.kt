/*
 * Holds one category row's bound views and its listener, and switches which of the row's four
 * sections is visible.
 */
package category.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerLayoutBinding

class CategoryViewHolder(
        val binding: RecyclerLayoutBinding,
        val listener: CategoryListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Exactly one section is shown for each pair: loaded all-products shows the header, loaded
     * regular shows the content, loading regular shows the item skeleton, and loading all-products
     * shows the all-products skeleton.
     */
    fun updateVisibility(isLoading: Boolean, isAllProducts: Boolean) {
        binding.header.root.visibility = if (!isLoading && isAllProducts) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (!isLoading && !isAllProducts) View.VISIBLE else View.GONE
        binding.toolbar.root.visibility = if (isLoading && !isAllProducts) View.VISIBLE else View.GONE
        binding.footer.root.visibility = if (isLoading && isAllProducts) View.VISIBLE else View.GONE
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
