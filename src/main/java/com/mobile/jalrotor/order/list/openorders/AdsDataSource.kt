/*
 * Asks the fragment's view model for the next orders page each time a scroll step ends at the
 * bottom of the list.
 */
package com.mobile.jalrotor.order.list.openorders

import androidx.recyclerview.widget.RecyclerView
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.DeleteAddress

internal class AdsDataSource(private val fragment: OpenOrdersFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A positive dy is a downward scroll, and canScrollVertically(1) returning false means no
        // room is left below.
        if (dy > 0 && recyclerView.canScrollVertically(1).not()) {
            fragment.viewModel.onUserInteraction(DeleteAddress.LoadNextPage)
        }
    }
}
