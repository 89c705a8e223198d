package app.checkout.address2

import android.view.View
import android.widget.AdapterView
import app.checkout.form.DropdownOption
import com.mobile.jcheckout.createAddress.CreateAddressEvent
import com.mobile.jcheckout.createAddress.JCheckoutAddressFormFragment

class DropdownItemClickListener(
    val fragment: JCheckoutAddressFormFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
        // A new region clears the city field; passing false clears it without re-filtering the
        // dropdown. It is cleared even when the region id is null.
        fragment.binding.etCityDropdown.setText(null, false)
        val region = (parent.getItemAtPosition(position) as DropdownOption).value
        // A null region id sends no events. The region is recorded before its cities are requested.
        region?.let {
            fragment.viewModel.onFormAction(CreateAddressEvent.OnRegionSelected(it))
            fragment.viewModel.onFormAction(CreateAddressEvent.FetchCitiesByRegion(region))
        }
    }
}
