/*
 * Asks the open orders view model for the next page when a downward scroll reaches a list that can
 * scroll no further down.
 */
package com.mobile.jalrotor.order.list.openorders

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: OpenOrdersFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            fragment.viewModel.onUserInteraction(OpenOrdersContract.DeleteAddress.LoadNextPage)
        }
    }
}
