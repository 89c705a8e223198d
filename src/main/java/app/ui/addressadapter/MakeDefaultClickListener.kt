/*
 * On click, hands the bound address and the list labels to the row holder's attachCallbacks. The
 * adapter attaches it only when labels exist.
 */
package app.ui.addressadapter

import android.view.View
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import addresslist.AddressListUiModel

class MakeDefaultClickListener(
    private val viewHolder: AddressViewHolder,
    private val address: AddressInnerUiModel,
    private val labels: AddressListUiModel,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.eventHandler.attachCallbacks(address, labels)
    }
}
