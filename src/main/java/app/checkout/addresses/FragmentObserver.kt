package app.checkout.addresses

import androidx.lifecycle.Observer
import app.databinding.PickupStationsBinding
import com.mobile.checkout.addresses.addressbook.AddressBookViewModel
import com.mobile.repository.Resource

/**
 * Observer shared by the address book and pickup station screens.
 * [kind] selects how [target] is updated with the observed value.
 */
class FragmentObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kind 0 ignores the value and only retriggers a refresh; any other kind needs a binding,
        // and a mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                val vm = target as AddressBookViewModel
                // postValue can be called off the main thread.
                vm.refreshTrigger.postValue(null)
            }
            else -> {
                val binding = target as PickupStationsBinding
                binding.resource = value as Resource<*>?
            }
        }
    }
}
