package app.voucher

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.voucher.active.VouchersAction

/**
 * Exposes a mediator LiveData and a single-event UI state, fed through attach.
 */
interface VoucherBridge {
    val liveData: MediatorLiveData<*>
    val uiState: SingleEventLiveData
    fun attach(action: VouchersAction)
}
