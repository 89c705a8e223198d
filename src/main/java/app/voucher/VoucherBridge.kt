package app.voucher

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.voucher.active.VouchersAction
import com.mobile.jalrotor.voucher.active.VouchersEffect
import com.mobile.jalrotor.voucher.active.VouchersState

/**
 * The active-vouchers view model as its screen sees it: the list state, the one-shot effects and
 * the actions the screen sends through attach.
 */
internal interface VoucherBridge {
    val state: MediatorLiveData<VouchersState?>
    val uiState: SingleEventLiveData<VouchersEffect>
    fun attach(action: VouchersAction)
}
