/*
 * Loads an address form and submits edited address values. Each request runs on the injected
 * dispatcher and collects a repository flow. Two private collectors turn each domain resource into
 * the repository Resource type, keeping its loading, success or error state, and post it to
 * formLiveData or editAddressLiveData. Three single-event streams all read editAddressLiveData:
 * every edit result goes to eventWarnings, editSuccess fires on success, and navigationEvents
 * chooses between a next-step event and a success event. retry can only repost a form that
 * getEditAddressForm has already delivered.
 */
package com.mobile.checkout.addresses.editaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DataUtils
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.repository.Resource
import com.mobile.repository.Resource.Status.*
import app.observers4.AddressFormCallbacks
import app.livedata.SingleEventLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.usecase.AddressUpdateUseCase
import hexcodec.EditAddressUseCase
import app.ui.state.LoadingState
import app.inbox.listeners.AddressForm
import app.address.AddressRepository

class EditAddressViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val editAddressUseCase: AddressUpdateUseCase,
    private val getEditAddressFormUseCase: EditAddressUseCase,
) : ViewModel(), LoadingState, AddressFormCallbacks {

    @JvmField
    val formLiveData = MutableLiveData<Resource<Form>>()
    @JvmField
    val editAddressLiveData = MutableLiveData<Resource<CheckoutStepObject>>()
    /**
     * Every edit result is reposted here, whether loading, success or error, so observers see
     * failures as well as successes.
     */
    val eventWarnings = SingleEventLiveData<Resource<*>>().apply {
        addSource(editAddressLiveData) { resource -> postValue(resource) }
    }
    val navigationEvents = SingleEventLiveData<AddressBookNavControllerEvent>().apply {
        addSource(editAddressLiveData) { resource ->
            val isCartChanged = resource?.isSuccess() == true && resource.data?.nextCheckoutStep == "cart_changed"
            val isSuccess = resource?.isSuccess() == true && !isCartChanged

            // A changed cart sends the user to the checkout step named by the response
            if (isCartChanged) {
                val nextStep = resource?.data?.nextCheckoutStep.let {
                    if (it != null) {
                        AddressBookNavControllerEvent.GoToNextStep(it)
                    } else null
                }

                postValue(nextStep)
            } else if (isSuccess) {
                postValue(AddressBookNavControllerEvent.SuccessEditAddress.instance)
            }
        }
    }
    /**
     * This fires for every successful edit, including a cart change, so it arrives alongside
     * whichever navigation event was posted.
     */
    val editSuccess = SingleEventLiveData<Unit>().apply {
        addSource(editAddressLiveData) { resource ->
            val shouldFinish = resource?.isSuccess() == true

            if (shouldFinish) {
                postValue(Unit)
            }
        }

    }

    /**
     * Reposts the current form so observers run again; it makes no new repository request and
     * posts null if no form has arrived yet.
     */
    override fun retry() {
        formLiveData.postValue(formLiveData.value)
    }

    /**
     * Invalid forms are ignored without any feedback from this method; valid ones have their
     * values converted to a string map.
     */
    override fun submitForm(form: AddressForm) {
        val isSubmitAllowed = form.isValid

        if (isSubmitAllowed) {
            form.values.let {
                // A null conversion result returns from submitForm, so no edit request is sent.
                val data = DataUtils.toArrayMap(it) as Map<String, String>? ?: return
                requestEditAddress(data)
            }
        }
    }

    private fun requestEditAddress(params: Map<String, String>) {
        // The use case's repository is cast to AddressRepository, and every resource the flow
        // emits passes through EditStatusCollector.
        viewModelScope.launch(dispatcher) {
            (editAddressUseCase.repository as AddressRepository).editAddress(params)
                .collect(EditStatusCollector(this@EditAddressViewModel))
        }
    }

    fun getEditAddressForm(params: Map<String, String>) {
        viewModelScope.launch(dispatcher) {
            (getEditAddressFormUseCase.repository as AddressRepository).getEditAddressForm(params)
                .collect(FormStatusCollector(this@EditAddressViewModel))
        }
    }

    /**
     * Loading is checked before success, so a value reporting both maps to LOADING, and anything
     * else maps to ERROR. All other fields are copied unchanged. Because postValue is used, values
     * emitted in quick succession can collapse into the latest one.
     */
    private class EditStatusCollector(val model: EditAddressViewModel) : FlowCollector<com.mobile.jdomain.common.Resource<CheckoutStepObject>> {
        override suspend fun emit(value: com.mobile.jdomain.common.Resource<CheckoutStepObject>) {
            val result = run {
                when {
                    value.isLoading() -> LOADING
                    value.isSuccess() -> SUCCESS
                    else -> ERROR
                }
            }.let {
                Resource(
                    it,
                    value.data,
                    value.message,
                    value.code,
                    value.errorMessages,
                    value.validateMessages,
                    value.total,
                    value.prime
                )
            }

            model.editAddressLiveData.postValue(result)
        }
    }

    /**
     * Uses the same status mapping as EditStatusCollector but publishes to formLiveData, which is
     * what retry reposts.
     */
    private class FormStatusCollector(val model: EditAddressViewModel) : FlowCollector<com.mobile.jdomain.common.Resource<Form>> {
        override suspend fun emit(value: com.mobile.jdomain.common.Resource<Form>) {
            val result = run {
                when {
                    value.isLoading() -> LOADING
                    value.isSuccess() -> SUCCESS
                    else -> ERROR
                }
            }.let {
                Resource(
                    it,
                    value.data,
                    value.message,
                    value.code,
                    value.errorMessages,
                    value.validateMessages,
                    value.total,
                    value.prime
                )
            }

            model.formLiveData.postValue(result)
        }
    }
}
