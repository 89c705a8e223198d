package app.ui.listeners2

import addresslist.AddressListUiModel
import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jalrotor.addressbook.addresslist.AddressListAction

interface AddressListViewModelProvider {
    fun getLiveData(): MediatorLiveData<AddressListUiModel>
    /**
     * Star-projected, so observers receive events as Any and must cast them.
     */
    fun getFlow(): SingleEventLiveData<*>
    fun dispatchAction(action: AddressListAction)
}
