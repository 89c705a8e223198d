/*
 * A LiveData observer whose behaviour is chosen by kind, and whose target must match that kind.
 * Kind 0 passes an edit-address resource to the host activity's warning message and tracks its
 * error code. Kind 1 shows or hides the account screen's prime banner from an error text, and any
 * other kind sets the region on the pickup-stations binding.
 */
package app.observers4

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.PickupStationsBinding
import app.tracking.PageTracker
import com.mobile.checkout.addresses.editaddress.EditAddressFragment
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.repository.Resource
import com.mobile.shop.account.AccountFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R

class StateObserver(private val target : Any, private val kind: Int) : Observer<Any?>{

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                val fragment: Fragment = target as EditAddressFragment
                val activity = fragment.activity as BaseActivityMVVM?
                if (activity != null) {
                    activity.setWarningMessage(resource)
                }
                PageTracker.trackError(resource.errorCode)
            }
            1 -> {
                val errorText = value as String?
                val fragment = target as AccountFragment
                // The banner shows only for non-null, non-empty text, so an empty string hides it;
                // binding is asserted non-null, so a null binding throws.
                fragment.binding!!.accountPrimeContainer.root.visibility = if (errorText != null && errorText.isNotEmpty()) View.VISIBLE else View.GONE
                val errorLabel = fragment.binding!!.accountPrimeContainer
                errorLabel.label.text = errorText ?: ""
                errorLabel.icon.apply {
                    setImageResource(R.drawable.ic_galtetia_prime)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                val region = value as Region?
                val binding = target as PickupStationsBinding
                binding.setRegion(region)
            }
        }
    }
}
