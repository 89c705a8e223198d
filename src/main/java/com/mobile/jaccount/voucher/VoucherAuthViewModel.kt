/*
 * Maps voucher intents to screen states posted on a MediatorLiveData, using the authenticator's
 * login check to choose between showing content and asking for sign-in. Callers read the state and
 * event streams through the getters and drive changes through setVoucherListener.
 */
package com.mobile.jaccount.voucher

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.mobile.authenticator.Authenticator
import kotlinx.coroutines.CoroutineDispatcher
import voucher.VoucherDataSource

class VoucherAuthViewModel constructor(
    dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator
): ViewModel(), VoucherDataSource {

    private val state: MediatorLiveData<VouchersState> = MediatorLiveData()
    private val events: SingleEventLiveData<VouchersEvent> = SingleEventLiveData()

    override fun getVoucherEvents() = events

    /**
     * postValue lets this be called from any thread, but the new state is delivered later on the
     * main thread, and only the latest of several rapid posts may reach observers.
     */
    override fun setVoucherListener(action: VouchersIntent) {
        when (action) {
            is VouchersIntent.LoadIntent -> {
                if (authenticator.isLoggedIn()) {
                    state.postValue(VouchersState.ContentState)
                } else {
                    state.postValue(VouchersState.AuthenticatorState)
                }
            }
            VouchersIntent.RefreshIntent -> {
                state.postValue(VouchersState.LoadingState)
            }
            // An error always sends the user to the authentication state, whatever the current
            // login status.
            VouchersIntent.ErrorIntent -> {
                state.postValue(VouchersState.AuthenticatorState)
            }
        }
    }

    override fun getVoucherState(): MediatorLiveData<VouchersState> {
        return state
    }

}
