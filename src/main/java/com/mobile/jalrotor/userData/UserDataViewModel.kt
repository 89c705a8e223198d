/*
 * Handles user-data screen actions by branching on UserDataAction and reporting results as
 * UserDataState through one MediatorLiveData exposed by getCheckoutLiveData. Fetching requires a
 * logged-in user, then collects the form flow from formUseCase. Editing collects the save flow
 * from editUseCase's repository and, on success, updates the authenticator session and tracks the
 * customer. Both flows map the Resource statuses LOADING, SUCCESS and ERROR onto states, and each
 * skips repeated work by checking the last delivered state. A separately set AddressForm is only
 * held here and handed back through getPaymentProvider.
 */
package com.mobile.jalrotor.userData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.GetCheckoutPickupStationsUseCase
import app.checkout.viewmodel.CheckoutDataProvider
import app.inbox.listeners.AddressForm
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.userDataForm.UserDataFormRepository
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import hexcodec.GetCheckoutCitiesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UserDataViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val formUseCase: GetCheckoutPickupStationsUseCase,
    private val editUseCase: GetCheckoutCitiesUseCase,
    private val appTracker: AppTracker,
    private val authenticator: Authenticator,
) : ViewModel(), CheckoutDataProvider {

    /**
     * Set only by SetUserDataForm and read only by getPaymentProvider; fetching and editing never
     * use it.
     */
    private var form: AddressForm? = null
    /**
     * Updated with postValue because flows are collected on dispatcher, and postValue can be
     * called from background threads.
     */
    private val state = MediatorLiveData<UserDataState>()

    override fun setUserDataListener(action: UserDataAction) {
        when (action) {
            is UserDataAction.FetchUserDataForm -> {
                // Without a session no request is launched, and the screen gets NotLoggedIn.
                if (!authenticator.isLoggedIn()) {
                    state.postValue(UserDataState.NotLoggedIn)
                    return
                }
                // Once a form has been delivered, further fetches are skipped; after FormLoadError
                // or NotLoggedIn a new fetch is allowed.
                if (state.value !is UserDataState.UserDataFormSuccess)
                    viewModelScope.launch(dispatcher) {
                        formUseCase.getUserDataForm().collect {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    // A SUCCESS without data posts nothing, so the screen keeps
                                    // whatever state was posted last, such as Loading.
                                    val form = it.data ?: return@collect
                                    state.postValue(UserDataState.UserDataFormSuccess(form))
                                }
                                Resource.Status.LOADING -> state.postValue(UserDataState.Loading)
                                Resource.Status.ERROR -> state.postValue(UserDataState.FormLoadError)
                            }
                        }
                    }
            }
            is UserDataAction.EditUserData -> {
                val formData = action.data
                // After a successful save, later edits are ignored; an earlier error still allows
                // a retry.
                if (state.value !is UserDataState.EditUserDataSuccess)
                    viewModelScope.launch(dispatcher) {
                        (editUseCase.repository as UserDataFormRepository).setUserData(
                            formData
                        ).collect {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    val response = it.data ?: return@collect
                                    // Success is posted before the session is updated, so
                                    // observers may react before authenticator holds the new
                                    // customer.
                                    state.postValue(
                                        UserDataState.EditUserDataSuccess(
                                            it.message ?: ""
                                        )
                                    )
                                    // The saved customer replaces the stored one and starts a
                                    // session with the returned idToken, then tracking is told
                                    // about it.
                                    val customer = response.customerEntity
                                    authenticator.setCustomer(customer)
                                    authenticator.startSession(
                                        customer,
                                        1,
                                        response.idToken
                                    )
                                    appTracker.trackCustomerInfo(customer)
                                }
                                Resource.Status.LOADING -> {
                                    state.postValue(UserDataState.Loading)
                                }
                                Resource.Status.ERROR -> {
                                    val errorMessage = it.message ?: ""
                                    // Falls back to a single placeholder entry when no per-field
                                    // messages arrive.
                                    val validateMessages = it.validateMessages ?: mapOf("" to "")
                                    val sb = StringBuilder()
                                    // The joined text is built only from the received messages,
                                    // never from the fallback map, and keeps values without their
                                    // keys.
                                    it.validateMessages?.forEach { entry ->
                                        val value = entry.value
                                        // A separator goes only between entries, so two messages
                                        // "Invalid" and "Required" become "Invalid", the line
                                        // separator, then "Required".
                                        if (sb.isNotEmpty()) {
                                            sb.append(System.getProperty("line.separator"))
                                        }
                                        sb.append(value)
                                    }
                                    state.postValue(
                                        UserDataState.EditUserDataError(
                                            errorMessage,
                                            validateMessages,
                                            sb.toString(),
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
            is UserDataAction.TrackUserDataPage -> {
                // Reports the page both as a TrackingPage value and as a named current page.
                appTracker.trackPage(TrackingPage.ACCOUNT_USER_DATA)
                appTracker.trackCurrentPage("Account", "My details", "My details")
            }
            is UserDataAction.SetUserDataForm -> {
                form = action.form
            }
        }
    }

    override fun getPaymentProvider(): AddressForm? {
        return form
    }

    /**
     * Returns the same instance every time, so every observer sees one shared sequence of states.
     */
    override fun getCheckoutLiveData(): MediatorLiveData<UserDataState> {
        return state
    }


}
