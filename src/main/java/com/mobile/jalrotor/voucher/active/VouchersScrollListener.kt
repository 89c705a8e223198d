/*
 * Turns downward scrolling of the vouchers list into view model actions. Each downward scroll
 * sends the last completely visible position so the view model can decide on a next-page load. At
 * the bottom edge it also sends ScrolledToEnd.
 */
package com.mobile.jalrotor.voucher.active

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.jaccount.voucher.active.VouchersActiveFragment

class VouchersScrollListener constructor(
    private val fragment: VouchersActiveFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and purely horizontal ones never trigger loading.
        if (dy > 0) {
            val lastVisibleItemPosition = (fragment.binding.rvVouchers.layoutManager as LinearLayoutManager)
                .findLastCompletelyVisibleItemPosition()
            // Sent on every downward scroll. The view model filters it by distance to the end and
            // by whether a request is running.
            fragment.viewModel.attach(VouchersAction.FetchVouchers(lastVisibleItemPosition))

            // A value of 1 checks downward. False means the list cannot scroll further down.
            if (!recyclerView.canScrollVertically(1))
                fragment.viewModel.attach(VouchersAction.ScrolledToEnd)
        }
    }

}
