/*
 * Turns downward scrolling of the address list into view-model actions. Each downward scroll
 * reports the last fully visible row so the view model can decide whether to load the next page,
 * and reaching the bottom also sends LoadMore.
 */
package com.mobile.jcheckout.address

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AddressListScrollListener(private val fragment: SelectAddressFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Upward scrolls and horizontal-only scrolls (dy <= 0) send nothing.
        if (dy > 0) {
            (fragment.binding.recycledViewAddress.layoutManager as? LinearLayoutManager)?.apply {
                val lastCompletelyVisibleItemPosition = findLastCompletelyVisibleItemPosition()
                fragment.viewModel.dispatch(
                    SelectAddressAction.FetchAddresses(
                        lastCompletelyVisibleItemPosition
                    )
                )
            }

            if (!recyclerView.canScrollVertically(1)) {
                fragment.viewModel.dispatch(SelectAddressAction.LoadMore)
            }
        }
    }
}
