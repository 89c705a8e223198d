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
        // Both halves are compared, so the header drawn from the seller the page was opened with
        // is drawn again from the fetched seller (its score, for one).
        return oldItem == newItem
    }
}
