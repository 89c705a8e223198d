/*
 * Contract for the address list view model: screen state comes out through a mediator live data,
 * one-off events come out through flow, and user actions go in through dispatchAction.
 */
package app.ui.listeners2

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.jaccount.addressbook.addresslist.AddressListEvent
import com.mobile.jalrotor.addressbook.addresslist.AddressListEvent2

interface AddressListViewModelProvider {
    val liveData: MediatorLiveData<AddressListEvent2>
    /**
     * One-off navigation and error events, each delivered once.
     */
    val flow: SingleEventLiveData<AddressListEvent>
    fun dispatchAction(action: AddressListAction)
}
