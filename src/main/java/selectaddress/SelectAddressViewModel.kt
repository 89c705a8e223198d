/*
 * Declares what a select-address view model exposes: state as MediatorLiveData, events as
 * SingleEventLiveData, and a dispatch method that takes actions.
 */
package selectaddress

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jcheckout.address.SelectAddressAction
import com.mobile.jcheckout.address.SelectAddressEvent
import com.mobile.jcheckout.address.SelectAddressState

interface SelectAddressViewModel {
    val stateLiveData: MediatorLiveData<SelectAddressState>
    val events: SingleEventLiveData<SelectAddressEvent>
    fun dispatch(action: SelectAddressAction)
}
