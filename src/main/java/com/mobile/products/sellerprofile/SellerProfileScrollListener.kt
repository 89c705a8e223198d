/*
 * Turns downward scrolling of the seller profile list into view model actions: each downward
 * scroll reports the last fully visible position for a possible next-page fetch, and reaching the
 * bottom also sends LoadMore.
 */
package com.mobile.products.sellerprofile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.domain.model.seller.Seller
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileAction

class SellerProfileScrollListener(private val fragment: SellerProfileFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward or purely horizontal scrolls (dy <= 0) send nothing.
        if (dy > 0) {
            // No fetch action is sent when the fragment arguments hold no seller under this key.
            fragment.arguments?.getParcelable<Seller>("com.mobile.view.sellerpage")?.id?.let { id ->
                val lm = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                val position = lm.findLastCompletelyVisibleItemPosition()
                fragment
                    .viewModel
                    .handleAction(action = SellerProfileAction.FetchSellerProfileInfo(id, position))
            }
            if (!recyclerView.canScrollVertically(1)) {
                fragment.viewModel.handleAction(action = SellerProfileAction.LoadMore)
            }
        }
    }
}
