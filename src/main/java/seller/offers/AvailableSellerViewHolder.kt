/*
 * Holds one offer row's inflated views and swaps them with a loading skeleton; the adapter writes
 * into the binding directly and uses actions when it builds the row's click listeners.
 */
package seller.offers

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvailableSellerViewHolderItemBinding

class AvailableSellerViewHolder(val binding: AvailableSellerViewHolderItemBinding, listener: SellerOfferListener) :
    RecyclerView.ViewHolder(binding.root) {

    val actions: SellerActionHolder = SellerActionHolder(listener)

    // Shows the shimmer skeleton instead of the offer content while loading.
    fun setLoading(loading: Boolean) {
        binding.containerAvailableSellerProductContent.isVisible = !loading
        binding.containerAvailableSellersViewHolderSkeleton.root.isVisible = loading
    }

}
