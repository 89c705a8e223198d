/*
 * Turns downward scrolling of the vouchers list into view model actions: each downward scroll step
 * requests a fetch with the last fully visible position, and reaching the bottom also sends
 * ScrollEndAction.
 */
package com.mobile.jalrotor.voucher.inactive

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VouchersInactiveScrollListener(val fragment: VouchersInactiveFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward and purely horizontal scrolls (dy <= 0) send nothing.
        if (dy > 0) {
            fragment.viewModel.submitVoucher(VouchersInactiveAction.FetchVouchersAction((fragment.binding.rvVouchers.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()))
            if (!recyclerView.canScrollVertically(1)) {
                fragment.viewModel.submitVoucher(VouchersInactiveAction.ScrollEndAction)
            }
        }
    }
}
