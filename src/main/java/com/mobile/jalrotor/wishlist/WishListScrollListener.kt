/*
 * Watches downward scrolling of the wish list, sends a fetch request, then sends NavigateBack once
 * the list can scroll no further down.
 */
package com.mobile.jalrotor.wishlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WishListScrollListener(val fragment: WishListFragment) :
        RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            // Runs on every downward scroll callback, and the cast throws unless the list uses a
            // LinearLayoutManager.
            fragment.viewModel.setWishlistListener(WishListAction.FetchWishList((fragment.binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()))
            // End of the list reached
            if (!recyclerView.canScrollVertically(1)) {
                fragment.viewModel.setWishlistListener(WishListAction.NavigateBack)
            }
        }
    }
}
