package voucher

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jaccount.voucher.VouchersEvent
import com.mobile.jaccount.voucher.VouchersState
import com.mobile.jaccount.voucher.VouchersIntent

/**
 * The vouchers screen's sign-in state and one-off events, and the intents the screen sends.
 */
interface VoucherDataSource {
    fun getVoucherEvents(): SingleEventLiveData<VouchersEvent>
    fun setVoucherListener(listener: VouchersIntent)
    fun getVoucherState(): MediatorLiveData<VouchersState>
}
