/*
 * Asks the fragment's view model for more sellers whenever the scroll state changes while the list
 * cannot move further down.
 */
package com.mobile.products.details.children.availablesellers

import androidx.recyclerview.widget.RecyclerView

class AvailableSellersScrollListener(private val fragment: AvailableSellersFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Direction 1 is downward, so this holds once the last row is visible, and also for a list
        // too short to scroll at all.
        if (!recyclerView.canScrollVertically(1)) {
            val viewModel = fragment.viewModel
            val action = AvailableSellersAction.FetchAvailableSellers(null)
            viewModel.selectSeller(action)
        }
    }
}
