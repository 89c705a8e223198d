/*
 * Tells the list adapter how to diff Category lists: two items are the same item only when the
 * whole objects are equal, and their contents are then compared field by field over the shown
 * properties.
 */
package category.ui

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.category.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {

    /**
     * Eight fields are compared. childCategories is compared as a list, so a change in any child
     * counts as a content change.
     */
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.let { previous ->
                newItem.let { current ->
                    previous.label == current.label && previous.mainCategory == current.mainCategory &&
                            previous.childCategories == current.childCategories && previous.hasChildren == current.hasChildren &&
                            previous.imageCatUrl == current.imageCatUrl && previous.urlKey == current.urlKey &&
                            previous.targetLink == current.targetLink && previous.isAllProducts == current.isAllProducts
                }
            }

    /**
     * DiffUtil asks areContentsTheSame only for pairs that pass this check, so here only for
     * categories that are already equal.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
}
