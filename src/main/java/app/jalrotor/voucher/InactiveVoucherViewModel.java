package app.jalrotor.voucher;

import androidx.lifecycle.MediatorLiveData;

import com.mobile.jalrotor.voucher.inactive.VouchersInactiveAction;
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveEvent;
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveState;

import app.livedata.SingleEventLiveData;

/**
 * What the inactive vouchers tab reads from its view model: one-off page events, the list state,
 * and the actions it sends.
 */
public interface InactiveVoucherViewModel {
    SingleEventLiveData<VouchersInactiveEvent> getPageState();

    MediatorLiveData<VouchersInactiveState> getMessages();

    void submitVoucher(VouchersInactiveAction action);
}
