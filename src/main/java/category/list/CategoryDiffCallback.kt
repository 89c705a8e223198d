/*
 * Tells ListAdapter whether two category lists hold the same rows and which rows need rebinding.
 */
package category.list

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.category.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    /**
     * Items match only when Category.equals holds, so an item that fails equals is treated as a
     * new item and its contents are never compared.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem == newItem

    /**
     * Contents match only when all eight listed fields are equal.
     */
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem.label == newItem.label &&
            oldItem.mainCategory == newItem.mainCategory &&
            oldItem.childCategories == newItem.childCategories &&
            oldItem.hasChildren == newItem.hasChildren &&
            oldItem.imageCatUrl == newItem.imageCatUrl &&
            oldItem.urlKey == newItem.urlKey &&
            oldItem.targetLink == newItem.targetLink &&
            oldItem.isAllProducts == newItem.isAllProducts
}
