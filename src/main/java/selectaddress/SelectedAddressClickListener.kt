package selectaddress

import android.view.View
import com.mobile.jcheckout.address.SelectAddressAction
import com.mobile.jcheckout.address.SelectAddressFragment

class SelectedAddressClickListener(
    private val fragment: SelectAddressFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Does nothing until the first success state has created the adapters, or while no
        // address is selected.
        if (fragment.concatAdapter == null) return
        val adapter = fragment.addressAdapter
        val viewModel = fragment.viewModel
        val selectedAddress = adapter.currentList.firstOrNull {
            it.selected
        } ?: return
        viewModel.dispatch(SelectAddressAction.SubmitSelectedAddress(selectedAddress))
    }
}
