/*
 * Scroll listener that, on each downward scroll, sends the position of the last fully visible row
 * to the fragment's view model as a fetch request, then signals the screen as shown once the list
 * cannot scroll further down.
 */
package com.mobile.jalrotor.addressbook.addresslist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.jaccount.addressbook.addresslist.AddressListAction

class AddressListScrollListener(
        private val fragment: MyAccountAddressListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int,
                            dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy > 0) {
            // This cast throws if the list uses another layout manager.
            val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findLastCompletelyVisibleItemPosition()

            fragment.viewModel.dispatchAction(AddressListAction.FetchAddresses(position))

            if (recyclerView.canScrollVertically(RecyclerView.VERTICAL)
                    .not()) {
                fragment.viewModel.dispatchAction(AddressListAction.OnScreenShown)
            }
        }
    }
}
