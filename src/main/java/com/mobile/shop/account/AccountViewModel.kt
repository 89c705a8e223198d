/*
 * Handles the account screen's close-account and dashboard-tracking actions, reporting outcomes
 * through one observable state. TrackDashboardAction sends one tracking event. CloseAccountAction
 * asks the account SDK to close the signed-in customer's account by its CAS_Id. On SDK success,
 * the local session is cleared and a deletion-callback flow is collected, with each emission
 * mapped to a state. A FAIL result or an exception posts FailedState.
 */
package com.mobile.shop.account

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.login.jumiaaccount.DeleteAccountState
import com.mobile.login.jumiaaccount.GaltetiaAccountSDK
import com.mobile.tracking.LocalTrackingPage
import com.mobile.tracking.mappers.getAccountTrackingList
import com.mobile.tracking.mappers.mapTrackingModel
import hexcodec.DeleteAccountDeletedCallbackUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import tracking.TrackingHelper

class AccountViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    private val deleteAccountDeletedCallbackUseCase: DeleteAccountDeletedCallbackUseCase,
    private val authenticator: Authenticator,
    private val gaTracker: TrackingHelper,
) : ViewModel() {

    /**
     * Backing holder for state. state exposes this same object, so posting through either one
     * reaches the same observers.
     */
    private val mutableState = SingleEventLiveData<AccountState>()
    val state: SingleEventLiveData<AccountState> = mutableState
    private val showWarning = MediatorLiveData<Unit>()

    fun handleAction(action: AccountAction) {
        when (action) {
            is AccountAction.CloseAccountAction -> {
                // With no signed-in customer or no CAS_Id, the action is dropped and no state is
                // posted.
                authenticator.customer?.CAS_Id?.let { casId ->
                    viewModelScope.launch {
                        try {
                            // Results other than SUCCESS and FAIL fall to the else branch and post
                            // nothing.
                            val deleteState = GaltetiaAccountSDK.closeAccount(casId)
                            when (deleteState) {
                                DeleteAccountState.SUCCESS -> {
                                    // The session is cleared before the callback flow is
                                    // collected, so it stays cleared even when that flow later
                                    // reports ERROR.
                                    authenticator.clearCustomerSession()
                                    // This runs as its own coroutine on the injected dispatcher,
                                    // so failures inside this collection are not caught by the
                                    // surrounding try.
                                    viewModelScope.launch(dispatcher) {
                                        deleteAccountDeletedCallbackUseCase.repository
                                            .deleteAccountCallBack().collect {
                                                when (it.status) {
                                                    Resource.Status.SUCCESS -> {
                                                        // postValue allows posting from whatever thread the
                                                        // injected dispatcher uses.
                                                        mutableState.postValue(
                                                            AccountState.AccountDeleted(
                                                                it.message
                                                            )
                                                        )
                                                    }
                                                    // An ERROR still yields AccountDeleted, just with a
                                                    // null message, because the SDK had already reported
                                                    // success.
                                                    Resource.Status.ERROR -> {
                                                        mutableState.postValue(
                                                            AccountState.AccountDeleted(
                                                                null
                                                            )
                                                        )
                                                    }

                                                    // LOADING posts the loading state. Any status
                                                    // besides these three is ignored.
                                                    Resource.Status.LOADING -> {
                                                        mutableState.postValue(AccountState.LoadingState)
                                                    }

                                                    else -> {
                                                    }
                                                }
                                            }
                                    }
                                }

                                DeleteAccountState.FAIL -> {
                                    state.postValue(AccountState.FailedState)
                                }

                                else -> Unit
                            }

                        } catch (e: Exception) {
                            // An exception from closeAccount, from clearing the session or from
                            // launching the collection lands here as FailedState.
                            state.postValue(AccountState.FailedState)
                        }
                    }
                }
            }
            AccountAction.TrackDashboardAction -> {
                // Builds the tracking list for ACCOUNT_DASHBOARD, maps it to a tracking model and
                // sends it as one event.
                gaTracker.trackEvent(getAccountTrackingList(LocalTrackingPage.ACCOUNT_DASHBOARD).mapTrackingModel())
            }
        }

    }

}
