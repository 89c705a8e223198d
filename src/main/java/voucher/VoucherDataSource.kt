package voucher

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.voucher.VouchersIntent

/**
 * Both getters use star projections, so callers must cast what they read.
 */
interface VoucherDataSource {
    fun getVoucherEvents(): SingleEventLiveData<*>
    fun setVoucherListener(listener: VouchersIntent)
    fun getVoucherState(): MediatorLiveData<*>
}
