/*
 * Turns a tap on a city dropdown row into an OnCitySelected event on the fragment's view model,
 * using the row's DropdownOption value.
 */
package app.checkout.address2

import android.view.View
import android.widget.AdapterView
import app.checkout.form.DropdownOption
import com.mobile.jcheckout.createAddress.CreateAddressEvent
import com.mobile.jcheckout.createAddress.JCheckoutAddressFormFragment

class CityDropdownItemClickListener(
    val fragment: JCheckoutAddressFormFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
        // The cast assumes every adapter row is a DropdownOption; any other item type throws
        // ClassCastException.
        val city = (parent.getItemAtPosition(position) as DropdownOption).value
        // A null city id sends no event and leaves the selection unchanged.
        city?.let {
            fragment.viewModel.onFormAction(CreateAddressEvent.OnCitySelected(it))
        }
    }
}
