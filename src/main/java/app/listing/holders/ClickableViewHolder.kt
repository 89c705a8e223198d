/*
 * Holds a button-and-text list row and sends taps on its action button to the optional event
 * handler.
 */
package app.listing.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearButtonTextBinding
import wishlist2.WishListEventHandler

class ClickableViewHolder(
    val binding: LinearButtonTextBinding,
    val listener: WishListEventHandler?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener(ListingHolderClickListener(this))
    }
}
