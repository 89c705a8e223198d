package app.voucher3

import androidx.lifecycle.MediatorLiveData
import com.mobile.jcheckout.bottomsheets.voucherList.Action
import com.mobile.jcheckout.bottomsheets.voucherList.State

/**
 * Defines methods for actions on a voucher list view
 */
interface VoucherListView {
    /**
     * Handles voucher item view clicks
     */
    fun setVoucherSelectedListener(listener: Action.ApplyVoucher)

    /**
     * Provides a selection observable for the view to listen
     */
    fun getSelectionLiveData(): MediatorLiveData<State>
}
