package app.wishlist2

import androidx.recyclerview.widget.RecyclerView

import app.databinding.DiscountItemBinding

/**
 * View holder for a product of the wishlist widget.
 */
class WishlistProductViewHolder(
    val binding: DiscountItemBinding,
    val listener:WishlistWidgetListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Matches the default view type, since the adapter declares no other.
     */
    companion object {
        val viewType = 0
    }
}
