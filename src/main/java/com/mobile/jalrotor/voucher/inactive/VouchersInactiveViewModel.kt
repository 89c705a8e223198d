/*
 * Holds the inactive-vouchers list and its paging state, and turns actions into page loads and UI
 * messages. submitVoucher dispatches actions. fetchVouchers decides whether another page is due
 * and collects the repository's flow on the given dispatcher. ResourceCollector writes the results
 * back into vouchers, paginationInfo, isFetching and isFirstPage. messages carries screen states,
 * pageState carries one-off events, and RefreshAction resets the paging fields before loading page
 * 1.
 */
package com.mobile.jalrotor.voucher.inactive

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.newFramework.objects.common.PaginationTotalItems
import com.mobile.newFramework.objects.vouchers.VouchersItem
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.vouchers.VoucherSource
import app.repository.wrappers.RepositoryWrapper
import app.jalrotor.voucher.InactiveVoucherViewModel

/**
 * @suppress
 */
class VouchersInactiveViewModel(
    val dispatcher: CoroutineDispatcher,
    val authenticator: Authenticator,
    val getInactiveVouchersUseCase: RepositoryWrapper,
    val appTracker: AppTracker
) : ViewModel(), InactiveVoucherViewModel {

    @JvmField
    val pageState = SingleEventLiveData<VouchersInactiveEvent>()
    @JvmField
    val messages = MediatorLiveData<VouchersInactiveState>()
    /**
     * Grows by one page per successful fetch and is cleared only by RefreshAction.
     */
    val vouchers = mutableListOf<VouchersItem>()
    /**
     * Null means no page has loaded yet, which makes fetchVouchers skip its checks and load page
     * 1.
     */
    var paginationInfo: PaginationTotalItems? = null
    /**
     * Set before each launch and cleared by ResourceCollector on success or error, so page loads
     * do not overlap.
     */
    var isFetching = false
    var isFirstPage: Boolean = true

    override fun getPageState() = pageState
    override fun getMessages() = messages
    override fun submitVoucher(action: VouchersInactiveAction) {
        when (action) {
            is VouchersInactiveAction.FetchVouchersAction -> fetchVouchers(action.lastCompletelyVisibleItemPosition)
            is VouchersInactiveAction.RefreshAction -> {
                // When logged out the paging fields are left as they are and only LoggedOutState
                // is posted.
                if (authenticator.isLoggedIn()) {
                    paginationInfo = null
                    isFirstPage = true
                    vouchers.clear()
                    fetchVouchers()
                } else {
                    messages.postValue(VouchersInactiveState.LoggedOutState)
                }
            }
            is VouchersInactiveAction.CopyVoucherCodeAction -> pageState.postValue(
                VouchersInactiveEvent.CopyToClipboardEvent(action.code)
            )
            VouchersInactiveAction.ScrollEndAction -> {
                // LoadingMoreState is posted only while a page load is in flight.
                if (isFetching) {
                    messages.postValue(VouchersInactiveState.LoadingMoreState)
                }
            }
            is VouchersInactiveAction.RetryAction -> {
                pageState.postValue(VouchersInactiveEvent.ShowRetryEvent)
            }
        }
    }

    /**
     * The local isFetching shadows the field and means skip. For example, with currentPage 2,
     * totalPages 5 and 20 vouchers, page 3 loads only if the position is at least 17 and no load
     * is running.
     */
    fun fetchVouchers(lastCompletelyVisibleItemPosition: Int = 0) {
        // Once a page is known, the next one is loaded only if it exists, the list is scrolled
        // to within three items of its end and no load is running.
        val isFetching = paginationInfo?.run {
            ((currentPage ?: 0) >= (totalPages ?: 0)) || lastCompletelyVisibleItemPosition < vouchers.size - 3 || this@VouchersInactiveViewModel.isFetching
        } ?: false

        if (!isFetching) {
            this.isFetching = true
            // The next page is currentPage + 1, or 1 when nothing has been loaded.
            val page = paginationInfo?.currentPage?.plus(1) ?: 1

            // Each fetch collects into a new ResourceCollector bound to this model, inside
            // viewModelScope.
            viewModelScope.launch(dispatcher) {
                (getInactiveVouchersUseCase.repository as VoucherSource)
                    .getInactiveVouchers(page)
                    .collect(ResourceCollector(this@VouchersInactiveViewModel))
            }
        }
    }
}
