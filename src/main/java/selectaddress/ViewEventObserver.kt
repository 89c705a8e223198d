/*
 * Reacts to each select-address event by updating the fragment's views and navigation. Errors hide
 * the progress bar and clear the warning message. Create and edit events navigate with a
 * SelectAddressNavAction. Submit results show the select button and address list again and show
 * the event's message as an error or success warning. On success, the user is then taken to the
 * summary screen.
 */
package selectaddress

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.jcheckout.address.SelectAddressEvent
import com.mobile.jcheckout.address.SelectAddressFragment
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jcheckout.R

class ViewEventObserver(
    private val fragment: SelectAddressFragment
):
    Observer<SelectAddressEvent> {
    override fun onChanged(event: SelectAddressEvent) {
        when(event){
            is SelectAddressEvent.ErrorEvent -> {
                // The warning is cleared only when the activity is a BaseActivityMVVM; on any
                // other activity only the progress bar changes.
                fragment.binding.progressBar.visibility = View.GONE
                ((fragment.activity) as? BaseActivityMVVM)?.setWarningMessage(null as WarningMessage?)
            }
            is SelectAddressEvent.NavigateToCreateAddress ->{
                fragment.binding.root.findNavController().navigate(
                    SelectAddressNavAction(-1)
                )
            }
            is SelectAddressEvent.GoToEditAddress -> {
                fragment.binding.root.findNavController()
                    .navigate(
                        SelectAddressNavAction(
                            addressId = event.addressId
                        )
                    )
            }
            is SelectAddressEvent.SubmitSelectedAddressError -> {
                // Submit error and submit success run the same three view resets, so the select
                // button and list show again after either result.
                fragment.binding.clSelect.visibility=View.VISIBLE
                fragment.showAddresses(null)
                fragment.binding.progressBar.visibility = View.GONE
                (fragment.activity as? JCheckoutActivity)?.setWarningMessage(
                    WarningMessage(
                        event.message,
                        WarningMessage.Type.ERROR
                    )
                )
            }
            is SelectAddressEvent.SubmitSelectedAddressSuccess -> {
                fragment.binding.clSelect.visibility=View.VISIBLE
                fragment.showAddresses(null)
                fragment.binding.progressBar.visibility = View.GONE
                (fragment.activity as? JCheckoutActivity)?.setWarningMessage(
                    WarningMessage(
                        event.message,
                        WarningMessage.Type.SUCCESS
                    )
                )
                // popBackStack returns false when summaryFragment is not on the back stack. Only
                // then is it navigated to as a new destination, so an existing summary entry is
                // returned to rather than duplicated.
                if (!fragment.binding.root.findNavController()
                        .popBackStack(R.id.summaryFragment, inclusive = false)
                ) {
                    fragment.binding.root.findNavController()
                        .navigate(R.id.summaryFragment)
                }
            }
        }
    }
}
