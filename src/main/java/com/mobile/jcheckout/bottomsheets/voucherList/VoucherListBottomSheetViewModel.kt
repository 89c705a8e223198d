/*
 * Applies a chosen voucher through the use case's repository and turns each emitted Resource
 * status into a State on LiveData the fragment observes.
 */
package com.mobile.jcheckout.bottomsheets.voucherList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.proxy.CheckoutVouchersUseCase
import app.voucher3.VoucherListView

class VoucherListBottomSheetViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val checkoutVouchersUseCase: CheckoutVouchersUseCase,
) : ViewModel(), VoucherListView {

    private val state = MediatorLiveData<State>()

    override fun setVoucherSelectedListener(action: Action.ApplyVoucher) {
        val voucherCode = action.voucherCode
        // Runs in viewModelScope, so collection stops when the view model is cleared; each
        // selection starts a separate collection.
        viewModelScope.launch(dispatcher) {
            checkoutVouchersUseCase.repository.applyVoucher(voucherCode).collect { r ->
                when (r.status) {
                    // postValue works off the main thread, but quick successive posts may deliver
                    // only the last one.
                    Resource.Status.LOADING -> state.postValue(State.Loading)
                    Resource.Status.ERROR -> state.postValue(State.FetchVoucherError(Resource.copy(r)))
                    Resource.Status.SUCCESS -> state.postValue(State.Success)
                }
            }
        }
    }

    override fun getSelectionLiveData(): MediatorLiveData<State> = state

}
