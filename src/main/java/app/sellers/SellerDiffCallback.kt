package app.sellers

import androidx.recyclerview.widget.DiffUtil
import app.listitems.ListItem
import com.mobile.domain.model.seller.Seller
import kotlin.Pair

/**
 * Matches rows by view type, so each type should appear at most once in a list.
 */
class SellerDiffCallback: DiffUtil.ItemCallback<Pair<Seller, ListItem>>() {

    override fun areItemsTheSame(
        oldItem: Pair<Seller, ListItem>,
        newItem: Pair<Seller, ListItem>
    ): Boolean {
        return oldItem.second.viewType == newItem.second.viewType
    }

    override fun areContentsTheSame(
        oldItem: Pair<Seller, ListItem>,
        newItem: Pair<Seller, ListItem>
    ): Boolean {
        // Only the ListItem half is compared. A change in the Seller alone is not treated as a
        // content change.
        return oldItem.second == newItem.second
    }
}
