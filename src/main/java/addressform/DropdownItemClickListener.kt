/*
 * Handles a region pick: clears the city field, then reports the region to the view model and
 * requests its cities.
 */
package addressform

import android.view.View
import android.widget.AdapterView

import com.mobile.jalrotor.addressbook.createaddress.CreateAddressAction
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormFragment
import app.form.models.DropdownOption

class DropdownItemClickListener(
    private val fragment: MyAccountAddressFormFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Cleared so no city from the earlier region stays shown.
        fragment.binding.cityDropdown.setText(null, false)

        val selected = parent.getItemAtPosition(position) as DropdownOption
        // With a null label neither action is sent; region selection is sent before the city
        // fetch.
        selected.label?.let {
            fragment.viewModel.handleEvent(CreateAddressAction.OnRegionSelected(it))
            fragment.viewModel.handleEvent(CreateAddressAction.FetchCitiesByRegion(it))
        }
    }
}
