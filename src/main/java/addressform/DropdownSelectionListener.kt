/*
 * Handles a pick in the city dropdown by passing the chosen option's label to the view model as
 * the selected city.
 */
package addressform

import android.view.View
import android.widget.AdapterView

import com.mobile.jalrotor.addressbook.createaddress.CreateAddressAction
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormFragment
import app.form.models.DropdownOption

class DropdownSelectionListener(
    private val fragment: MyAccountAddressFormFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val selected = parent.getItemAtPosition(position) as DropdownOption
        // An option with a null label is ignored; the region and other fields are untouched.
        selected.label?.let {
            fragment.viewModel.handleEvent(CreateAddressAction.OnCitySelected(it))
        }
    }
}
