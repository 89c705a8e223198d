package com.mobile.checkout.addresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData

class AddressBookActivityViewModel : ViewModel() {

	val addressChanged: MutableLiveData<Boolean> = MutableLiveData()

	// Emits an event each time addressChanged receives a value
	val addressChangedEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>().apply {
		// Every value set, including false or a repeat, emits one Unit.
		addSource(addressChanged) { value = Unit }
	}
}
