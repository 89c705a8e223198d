package app.checkout.address2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.mobile.jcheckout.createAddress.CreateAddressEffect
import com.mobile.jcheckout.createAddress.CreateAddressEvent

/**
 * Events go in through onFormAction. Resulting effects come back through getFormState.
 */
interface AddressFormViewModel {
    fun getFormData(): MediatorLiveData<*>
    fun getFormState(): LiveData<CreateAddressEffect>
    fun onFormAction(event: CreateAddressEvent)
}
