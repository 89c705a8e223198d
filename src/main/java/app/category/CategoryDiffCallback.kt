/*
 * Tells ListAdapter how to diff two category lists: items match by equality, and matched items
 * count as unchanged only when all eight compared fields agree.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.category.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    /**
     * This relies on Category's equals, so item identity depends on how Category defines it.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem.label == newItem.label &&
                oldItem.mainCategory == newItem.mainCategory &&
                oldItem.childCategories == newItem.childCategories &&
                oldItem.hasChildren == newItem.hasChildren &&
                oldItem.imageCatUrl == newItem.imageCatUrl &&
                oldItem.urlKey == newItem.urlKey &&
                oldItem.targetLink == newItem.targetLink &&
                oldItem.isAllProducts == newItem.isAllProducts
    }
}
