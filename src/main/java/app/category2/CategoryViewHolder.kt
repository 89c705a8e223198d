/*
 * Holds one category row binding and toggles between its content container and skeleton
 * placeholder, so exactly one of them is visible.
 */
package app.category2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainCategoryLabelItemBinding

class CategoryViewHolder(val binding: MainCategoryLabelItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setLoadingState(isLoading: Boolean) {
        binding.containerMainCategoriesItemContent.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.containerMainCategoriesItemSkeleton.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
