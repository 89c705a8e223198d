package app.checkout.address2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.mobile.jcheckout.createAddress.CreateAddressEffect
import com.mobile.jcheckout.createAddress.CreateAddressEvent

/**
 * Events go in through onFormAction. The form's states (CreateAddressViewState) come back
 * through formData, one-off effects through formState.
 */
interface AddressFormViewModel {
    val formData: MediatorLiveData<*>
    val formState: LiveData<CreateAddressEffect>
    fun onFormAction(event: CreateAddressEvent)
}
