/*
 * Turns create-address actions into states on one observable LiveData. Each action launches a
 * coroutine on the injected dispatcher that collects a Resource flow and maps every LOADING,
 * SUCCESS or ERROR emission to a CreateAddressState. Both branches first check the current state,
 * so a request is skipped once its own success has been posted. Creation and form loading share
 * that one state holder, so whichever emission arrives last is what observers see.
 */
package com.mobile.view.addresses.createaddress

import android.util.ArrayMap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.Resource.Status.ERROR
import com.mobile.jdomain.common.Resource.Status.LOADING
import com.mobile.jdomain.common.Resource.Status.SUCCESS
import com.mobile.newFramework.forms.Form
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import usecase.CreateAddressUseCase
import usecase.GetCreateAddressFormUseCase
import app.analytics.DataUtils

class CreateAddressViewModel2(
    private val dispatcher: CoroutineDispatcher,
    private val createAddressUseCase: CreateAddressUseCase,
    private val getCreateAddressFormUseCase: GetCreateAddressFormUseCase
) : ViewModel() {

    /**
     * Written only through postValue from coroutines, so updates reach observers on the main
     * thread; quick successive posts may merge, leaving observers only the latest.
     */
    val state = MediatorLiveData<CreateAddressState>()

    fun handleAction(action: CreateAddressAction) {
        when (action) {
            is CreateAddressAction.CreateAddress -> {
                // Stops a second submission after creation has succeeded; this works only while
                // the success is still the current value, since a later form request can overwrite
                // it with Loading.
                if (state.value is CreateAddressState.CreateAddressSuccess) {
                    return
                }

                // A null conversion result becomes an empty map, so the repository always receives
                // a non-null map.
                val updateValues: Map<String, String> =
                    DataUtils.toArrayMap(action.values) ?: mapOf()
                // Runs in viewModelScope, so collection is cancelled when the view model is
                // cleared.
                viewModelScope.launch(dispatcher) {
                    createAddressUseCase.addressRepository.createAddress(updateValues)
                        .collect { customerResource: Resource<String> ->
                            when (customerResource.status) {
                                SUCCESS -> {
                                    // A missing message becomes an empty string, so the success
                                    // state always carries text.
                                    val successMsg = customerResource.message ?: ""
                                    state.postValue(CreateAddressState.CreateAddressSuccess(successMsg))
                                }
                                LOADING -> state.postValue(CreateAddressState.Loading)
                                ERROR -> {
                                    // Missing code and validation map fall back to 0 and an empty
                                    // map, keeping the error state fully populated.
                                    val errorCode = customerResource.code ?: 0
                                    val errorValidateMessages =
                                        customerResource.validateMessages ?: ArrayMap()
                                    // Joins all validation messages, one per line
                                    val sb = StringBuilder()
                                    if (DataUtils.isNotEmpty(customerResource.validateMessages)) {
                                        customerResource.validateMessages!!.values.forEach {
                                            // A separator goes only between entries, so there is
                                            // none at the end; for values "Required" and "Invalid"
                                            // the result is "Required", line separator, "Invalid",
                                            // in the map's iteration order.
                                            if (sb.isNotEmpty()) sb.append(System.getProperty("line.separator"))
                                            sb.append(it)
                                        }
                                    }
                                    // Stays empty when there are no validation messages.
                                    val errorValidateMessage = sb.toString()
                                    state.postValue(
                                        CreateAddressState.CreateAddressError(
                                            errorCode,
                                            errorValidateMessages,
                                            errorValidateMessage
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                }
            }
            is CreateAddressAction.GetCreateAddressForm -> {
                // Once a form has loaded and is still the current state, later requests are
                // ignored rather than fetching again.
                if (state.value is CreateAddressState.GetCreateAddressFormSuccess) {
                    return
                }

                viewModelScope.launch(dispatcher) {
                    getCreateAddressFormUseCase.getCreateAddressForm()
                        .collect { resource: Resource<Form> ->
                            when (resource.status) {
                                SUCCESS -> {
                                    // A SUCCESS without data posts nothing, so the last state
                                    // (often Loading) stays in place.
                                    resource.data?.let {
                                        state.postValue(CreateAddressState.GetCreateAddressFormSuccess(it))
                                    }
                                }
                                LOADING -> state.postValue(CreateAddressState.Loading)
                                // Failure details are dropped; the error state carries no code or
                                // message.
                                ERROR -> state.postValue(CreateAddressState.GetCreateAddressFormError)
                                else -> {}
                            }
                        }
                }
            }
        }
    }
}
