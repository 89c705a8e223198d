/*
 * Holds the active-vouchers screen state and loads vouchers page by page. Actions arrive through
 * attach, and fetchVouchers starts a coroutine that collects the repository flow into a
 * VouchersFlowCollector. That collector writes back into the public fields here: it sets
 * isFetching, paginationInfo, isFirstPage and the accumulated vouchers list, and it posts to state
 * and uiState. Refresh resets those fields before it loads page one again.
 */
package com.mobile.jalrotor.voucher.active

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.voucher.VoucherBridge
import com.mobile.authenticator.Authenticator
import com.mobile.newFramework.objects.common.PaginationTotalItems
import com.mobile.newFramework.objects.vouchers.VouchersItem
import com.mobile.tracking.gtm.AppTracker
import app.vouchers.VoucherSource
import hexcodec.RepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class VouchersActiveViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    private val getActiveVouchersUseCase: RepositoryHolder,
    val appTracker: AppTracker
) : ViewModel(), VoucherBridge {

    override val state = MediatorLiveData<VouchersState?>()
    override val uiState = SingleEventLiveData<VouchersEffect>()

    /**
     * Null until the first successful page arrives. While it is null, fetchVouchers skips every
     * paging check.
     */
    var paginationInfo: PaginationTotalItems? = null
    var isFetching = false
    var isFirstPage = true
    /**
     * Grows by one page at a time. Only Refresh clears it.
     */
    val vouchers = arrayListOf<VouchersItem>()

    override fun attach(action: VouchersAction) {
        when (action) {
            is VouchersAction.FetchVouchers -> fetchVouchers(action.lastCompletelyVisibleItemPosition)
            VouchersAction.Initialize -> uiState.postValue(VouchersEffect.ShowEmpty)
            is VouchersAction.CopyVoucherCode -> uiState.postValue(VouchersEffect.CopyToClipboard(action.code))
            VouchersAction.Refresh -> {
                // When the user is logged out, nothing is reset and no request is made.
                if (authenticator.isLoggedIn()) {
                    paginationInfo = null
                    isFirstPage = true
                    vouchers.clear()
                    fetchVouchers()
                } else state.postValue(VouchersState.LoginRequired)
            }
            // Only shows the loading-more state while a request is already running.
            VouchersAction.ScrolledToEnd -> if (isFetching) state.postValue(VouchersState.LoadingMore)
        }
    }

    fun fetchVouchers(lastVisibleItemPosition: Int = 0) {
        // Load the next page only near the end of the list, when more pages remain and no request is running
        val hasNow = if (paginationInfo != null) {
            // Both sides fall back to 0, so missing pagination counts as the last page.
            val hitLastPage = paginationInfo!!.currentPage ?: 0 >= paginationInfo!!.totalPages ?: 0
            // Loads only when the last visible row is within three of the end. For example, with
            // 10 vouchers, position 7 or later triggers a load.
            val isAtLastItem = lastVisibleItemPosition >= (vouchers.size - 3)
            hitLastPage.not() && isAtLastItem && isFetching.not()
        } else true

        if (hasNow) {
            isFetching = true
            // Pages count from 1. With no pagination info this requests page 1, and after page 2
            // it requests page 3.
            val nextPage = (paginationInfo?.currentPage ?: 0) + 1
            viewModelScope.launch(ioDispatcher) {
                (getActiveVouchersUseCase.repository as VoucherSource).getActiveVouchers(nextPage)
                    .collect(VouchersFlowCollector(this@VouchersActiveViewModel))
            }
        }
    }

}
