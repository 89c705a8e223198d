/*
 * Loads the user's checkout addresses and submits the chosen one, turning each domain Resource
 * into the older Resource type. Posting to refreshTrigger runs the fetch, whose results feed
 * multiStepAddresses and then addressList. Posting an id to selectedAddressId runs the submit,
 * whose results are checkoutStep. checkoutStep feeds eventWarnings with every result and
 * navigationEvents with successes only. UI callbacks post navigation events directly.
 */
package com.mobile.checkout.addresses.addressbook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.address.AddressRepository
import app.oblanex.ClosedOrdersUseCase
import app.checkout.addresses.AddressCallbacks
import app.livedata.SingleEventLiveData
import app.recent.tracking.VelraZoHolder
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.repository.Resource
import app.ui.state.LoadingState
import com.mobile.jdomain.common.Resource as DomainResource

class AddressBookViewModel constructor(private val getMultiStepAddressesUseCase: VelraZoHolder,
                                       private val setMultiStepAddressesUseCase: ClosedOrdersUseCase) : ViewModel(),
                                                                                        LoadingState,
                                                                                        AddressCallbacks {

  /**
   * Only its changes matter, not its null value; postValue lets retry be called from any thread,
   * though posts made before the main thread runs merge into one.
   */
  val refreshTrigger = MutableLiveData<Void?>()

  //addresses
  val multiStepAddresses = refreshTrigger.switchMap {
    // When switchMap gets a new trigger it drops the previous liveData source, so results from an
    // older load no longer reach multiStepAddresses.
    liveData {
      (getMultiStepAddressesUseCase.repository as AddressRepository).getMultiStepAddresses().collect { gizmoResource ->
        val legacyStatus = when (gizmoResource.status) {
          DomainResource.Status.SUCCESS -> Resource.Status.SUCCESS
          DomainResource.Status.ERROR -> Resource.Status.ERROR
          DomainResource.Status.LOADING -> Resource.Status.LOADING
        }
        // All other fields are copied unchanged.
        val resource = Resource(
          legacyStatus,
          gizmoResource.data,
          gizmoResource.message,
          gizmoResource.code,
          gizmoResource.errorMessages,
          gizmoResource.validateMessages,
          gizmoResource.total,
          gizmoResource.prime
        )
        emit(resource)
      }

    }
  }
  /**
   * Null whenever data or either nested addresses level is null.
   */
  val addressList = multiStepAddresses.map {
    it.data?.addresses?.addresses
  }

  //address to go to next screen
  val selectedAddressId = MutableLiveData<Int>()
  /**
   * Each posted id starts a new submission through setMultiStepAddresses with that exact value.
   */
  val checkoutStep = selectedAddressId.switchMap { addressID ->
    liveData {
      (setMultiStepAddressesUseCase.repository as AddressRepository).setMultiStepAddresses(addressID).collect { gizmoResource ->
        val legacyStatus = when (gizmoResource.status) {
          DomainResource.Status.SUCCESS -> Resource.Status.SUCCESS
          DomainResource.Status.ERROR -> Resource.Status.ERROR
          DomainResource.Status.LOADING -> Resource.Status.LOADING
        }
        val resource = Resource(
          legacyStatus,
          gizmoResource.data,
          gizmoResource.message,
          gizmoResource.code,
          gizmoResource.errorMessages,
          gizmoResource.validateMessages,
          gizmoResource.total,
          gizmoResource.prime
        )
        emit(resource)
      }

    }
  }

  /**
   * Forwards every submission result, LOADING and ERROR included, so the fragment's
   * BindingObserver sees each state.
   */
  val eventWarnings = SingleEventLiveData<Resource<*>>().apply {
    addSource(checkoutStep) {
      postValue(it)
    }
  }
  val navigationEvents = SingleEventLiveData<AddressBookNavControllerEvent>().apply {
    addSource(checkoutStep) {
      // Navigates only on success; a success with no nextCheckoutStep posts null.
      if (it?.isSuccess() == true) {
        postValue(it.data?.nextCheckoutStep?.let { AddressBookNavControllerEvent.GoToNextStep(it) })
      }
    }

  }
  init {
    // Starts the first load as soon as the view model is created.
    refreshTrigger.postValue(null)
  }


  /**
   * The index is passed on as the address id: selectIndex(3) leads to setMultiStepAddresses(3).
   */
  override fun selectIndex(index: Int) {
    selectedAddressId.postValue(index)
  }

  /**
   * A saved address opens the edit screen and is not submitted.
   */
  override fun onAddressSaved(address: Address) {
    navigationEvents.postValue(AddressBookNavControllerEvent.GoToEditAddress(address))
  }

  override fun onAddNewAddress() {
    navigationEvents.postValue(AddressBookNavControllerEvent.GoToCreateAddress.instance)
  }

  /**
   * Posting the trigger again starts a fresh load of the addresses.
   */
  override fun retry() {
    refreshTrigger.postValue(null)
  }

}
