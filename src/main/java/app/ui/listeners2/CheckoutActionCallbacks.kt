/*
 * Callback contract for address list code: count updates, per-address change notices, and
 * attaching an inner address model to its list.
 */
package app.ui.listeners2

import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import addresslist.AddressListUiModel

interface CheckoutActionCallbacks {
    fun updateCount(count: Int)
    fun notifyCountChanged(addressId: Int)
    fun attachCallbacks(addressInnerUiModel: AddressInnerUiModel, addressListUiModel: AddressListUiModel)
}
