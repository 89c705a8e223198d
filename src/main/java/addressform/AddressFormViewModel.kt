/*
 * Contract the address form listeners drive: they push user actions through handleEvent and can
 * observe validation and address state.
 */
package addressform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.mobile.jalrotor.addressbook.createaddress.CreateAddressAction
import com.mobile.jalrotor.addressbook.createaddress.CreateAddressEvent

interface AddressFormViewModel {
    fun handleEvent(action: CreateAddressAction)

    val validationState: MediatorLiveData<*>
    val addressState: LiveData<CreateAddressEvent>

}
