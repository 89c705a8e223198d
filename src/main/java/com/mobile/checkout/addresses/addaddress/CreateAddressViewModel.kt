/*
 * Loads the create-address form and submits a filled-in form, publishing both results as LiveData.
 * loadForm collects a form flow into formLiveData. setController turns a valid form's values into
 * a string map and collects the repository's createAddress flow into checkoutStepLiveData. Three
 * one-shot event streams are built from checkoutStepLiveData: one forwards every result, and two
 * react only to success. All collection runs on the injected dispatcher inside viewModelScope, so
 * it stops when the ViewModel is cleared.
 */
package com.mobile.checkout.addresses.addaddress

import android.content.ContentValues
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressRepository
import app.analytics.DataUtils
import app.ui.state.LoadingState as AddressFormController
import app.inbox.listeners.AddressForm
import app.livedata.SingleEventLiveData
import app.observers.EventSink
import app.recent.tracking.RepositoryHolder as AddressUseCases
import app.recent.tracking.RepositoryRouter as GetCreateAddressFormUseCase
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.repository.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import com.mobile.jdomain.common.Resource as DomainResource

class CreateAddressViewModel(
    val dispatcher: CoroutineDispatcher,
    val createAddressesUseCase: AddressUseCases,
    val getCreateAddressFormUseCase: GetCreateAddressFormUseCase
) : ViewModel(),
    AddressFormController,
    EventSink {

    /**
     * Holds the latest mapped form result. It is null after retry until the reload posts its first
     * emission.
     */
    @JvmField
    val formLiveData: MutableLiveData<Resource<Form>> = MutableLiveData()
    override fun retry() {
        // Posts null before reloading. Because postValue delivers only the latest pending value,
        // observers may never see this null if a new result arrives first.
        formLiveData.postValue(null)
        loadForm()
    }

    private fun loadForm() {
        // Each call launches its own coroutine. postValue is used because the dispatcher need not
        // be the main thread.
        viewModelScope.launch(dispatcher) {
            (getCreateAddressFormUseCase.load() as Flow<DomainResource<Form>>).collect {
                // Map the domain resource onto the repository resource
                formLiveData.postValue(
                    Resource(
                        when {
                            // The checks run in order: loading wins over success, and anything
                            // that is neither becomes ERROR, e.g. isLoading=false and
                            // isSuccess=false gives ERROR.
                            it.isLoading -> Resource.Status.LOADING
                            it.isSuccess -> Resource.Status.SUCCESS
                            else -> Resource.Status.ERROR
                        },
                        it.data,
                        it.message,
                        it.code,
                        it.errorMessages,
                        it.validateMessages,
                        it.total,
                        it.prime
                    )
                )
            }
        }
    }
    /**
     * Receives each mapped emission of createAddress and is the only source for the three event
     * streams below.
     */
    @JvmField
    val checkoutStepLiveData: MutableLiveData<Resource<CheckoutStepObject>> = MutableLiveData()
    val eventWarnings: SingleEventLiveData<Resource<*>> = SingleEventLiveData()
    val navigationEvents: SingleEventLiveData<AddressBookNavControllerEvent> = SingleEventLiveData()
    val createdSuccess: SingleEventLiveData<Unit> = SingleEventLiveData()

    init {
        // The form loads when the ViewModel is constructed and again on retry. It is not reloaded
        // when the fragment is recreated.
        loadForm()

        // Forwards every step result as a one-shot warning, including LOADING and ERROR results.
        eventWarnings.addSource(checkoutStepLiveData) {
            eventWarnings.postValue(it)
        }

        navigationEvents.addSource(checkoutStepLiveData) {
            if (it?.isSuccess == true) {
                // A successful result whose next step is "cart_changed" posts
                // GoToNextStep("cart_changed"). Any other next step, or a null one, posts
                // SuccessNewAddress. Results that are not successful post nothing.
                if (it.data?.getNextCheckoutStep() == "cart_changed") {
                    it.data?.getNextCheckoutStep()?.let { step ->
                        navigationEvents.postValue(
                            AddressBookNavControllerEvent.GoToNextStep(
                                step
                            )
                        )
                    }
                } else {
                    navigationEvents.postValue(AddressBookNavControllerEvent.SuccessNewAddress.instance)
                }
            }
        }

        // Fires once for each successful result, alongside the navigation event posted from the
        // same source.
        createdSuccess.addSource(checkoutStepLiveData) {
            if (it?.isSuccess == true) {
                createdSuccess.postValue(Unit)
            }
        }
    }

    override fun setController(form: AddressForm) {
        // An invalid form is ignored: no request is made and nothing is posted, so observers see
        // no change.
        if (form.isValid) {
            val bundle: ContentValues = form.values
            // The form's ContentValues become the request map. If the conversion gives null, no
            // request is sent.
            val request = DataUtils.toArrayMap(bundle) as ArrayMap<String, String>?
            if (request != null) {
                // Collection runs on the injected dispatcher, and each emission is mapped to a
                // status with the same rules as in loadForm.
                viewModelScope.launch(dispatcher) {
                    (createAddressesUseCase.repository as AddressRepository).createAddress(request).collect {
                        // Map the domain resource onto the repository resource
                        checkoutStepLiveData.postValue(
                            Resource(
                                when {
                                    it.isLoading -> Resource.Status.LOADING
                                    it.isSuccess -> Resource.Status.SUCCESS
                                    else -> Resource.Status.ERROR
                                },
                                it.data,
                                it.message,
                                it.code,
                                it.errorMessages,
                                it.validateMessages,
                                it.total,
                                it.prime
                            )
                        )
                    }
                }
            }
        }
    }
}
