/*
 * Turns edit-address actions into coroutine-driven repository calls and publishes each emitted
 * result as an EditAddressState on one LiveData. Fetching the form and submitting changes follow
 * the same pattern: launch on the injected dispatcher, collect the repository flow, and map each
 * Resource status to a state. The flows come from each use case's repository, cast to
 * AddressRepository. On a submit error the view model flattens validation messages into a single
 * text. It reads the shared state to skip submitting after a success has already been delivered.
 */
package com.mobile.view.addresses.editaddress

import android.util.ArrayMap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DataUtils
import com.mobile.jdomain.common.Resource
import com.mobile.view.addresses.editaddress.EditAddressAction.EditAddress
import com.mobile.view.addresses.editaddress.EditAddressAction.GetEditAddressForm
import com.mobile.view.addresses.editaddress.EditAddressState.EditAddressError
import com.mobile.view.addresses.editaddress.EditAddressState.EditAddressFailure
import com.mobile.view.addresses.editaddress.EditAddressState.EditAddressLoading
import com.mobile.view.addresses.editaddress.EditAddressState.EditAddressSuccess
import com.mobile.view.addresses.editaddress.EditAddressState.GetEditAddressFormSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.usecase.AddressUpdateUseCase
import hexcodec.EditAddressUseCase
import app.address.AddressRepository

/**
 * The dispatcher decides where both repository flows are collected; posting makes that thread
 * choice independent of observers.
 */
class EditAddressViewModel2(
        val dispatcher: CoroutineDispatcher,
        val editAddressUseCase: AddressUpdateUseCase,
        val getEditAddressFormUseCase: EditAddressUseCase
) : ViewModel() {

    /**
     * Only output of the view model; no sources are added here, so it is used as a plain mutable
     * LiveData.
     */
    val state = MediatorLiveData<EditAddressState>()

    fun handleAction(action: EditAddressAction) {
        when (action) {
            is GetEditAddressForm -> {
                // The id travels as a string under the key "id"; for example, addressId 42 becomes
                // {"id": "42"}.
                val params = mapOf(Pair("id", action.addressId.toString()))
                viewModelScope.launch(dispatcher) {
                    (getEditAddressFormUseCase.repository as AddressRepository).getEditAddressForm(params).collect {
                        when (it.status) {
                            // A success whose data is null posts nothing, so observers keep the
                            // previous state, typically loading.
                            Resource.Status.SUCCESS -> it.data?.let { v -> state.postValue(GetEditAddressFormSuccess(v)) }
                            // The form error's code and messages are dropped; only the bare
                            // failure object is posted.
                            Resource.Status.ERROR -> state.postValue(EditAddressFailure)
                            Resource.Status.LOADING -> state.postValue(EditAddressLoading)
                        }
                    }
                }
            }
            is EditAddress -> {
                // Ignore further submissions once the address was saved
                if (state.value !is EditAddressSuccess) {
                    // A null conversion falls back to an empty map, so the request is still sent,
                    // with no fields.
                    val values = DataUtils.toArrayMap(action.values) ?: mapOf()
                    viewModelScope.launch(dispatcher) {
                        (editAddressUseCase.repository as AddressRepository).editAddress(values).collect {
                            when (it.status) {
                                Resource.Status.SUCCESS -> state.postValue(EditAddressSuccess)
                                Resource.Status.ERROR -> {
                                    // A missing code is reported as 0.
                                    val errorCode = it.code ?: 0
                                    // A null map is replaced by an empty one, so the error state
                                    // never carries null.
                                    val validateMessages = it.validateMessages ?: ArrayMap()
                                    // Join all validation messages, one per line
                                    val builder = StringBuilder()
                                    if (DataUtils.isMapNotEmpty(it.validateMessages)) {
                                        it.validateMessages!!.values.forEach { value ->
                                            if (builder.isNotEmpty()) builder.append(System.getProperty("line.separator"))
                                            builder.append(value)
                                        }
                                    }
                                    // Empty when there are no validation messages.
                                    val validateMessage = builder.toString()
                                    state.postValue(
                                            EditAddressError(
                                                    validateMessage = validateMessage,
                                                    validateMessages = validateMessages,
                                                    errorCode = errorCode
                                            )
                                    )
                                }
                                Resource.Status.LOADING -> state.postValue(EditAddressLoading)
                            }
                        }
                    }
                }
            }
        }
    }
}
