/*
 * Diffs wishlist sections: a row keeps its identity while WidgetSection.type stays the same and is
 * rebound when the WidgetSection is not equal; the paired view type is not compared.
 */
package wishlist2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.common.WidgetSection

class WishListSectionDiffCallback :
    DiffUtil.ItemCallback<Pair<WidgetSection, WishListViewType>>() {
    override fun areItemsTheSame(
        oldItem: Pair<WidgetSection, WishListViewType>,
        newItem: Pair<WidgetSection, WishListViewType>
    ): Boolean = oldItem.first.type == newItem.first.type

    override fun areContentsTheSame(
        oldItem: Pair<WidgetSection, WishListViewType>,
        newItem: Pair<WidgetSection, WishListViewType>
    ): Boolean = oldItem.first == newItem.first
}
