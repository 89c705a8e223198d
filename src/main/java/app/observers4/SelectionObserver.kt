/*
 * One LiveData observer class serves three screens, chosen by the kind passed at construction. The
 * target must be the type that matches the kind, or the casts throw ClassCastException. Kind 0
 * runs the navigation action of an address-book event against the edit fragment's listener. Kind 1
 * reacts to the current customer on the account screen, and any other kind pushes the selected
 * city into the pickup-stations binding.
 */
package app.observers4

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.databinding.PickupStationsBinding
import app.ui.dialog.DismissClickListener
import app.ui.dialog.LogoutClickListener
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.checkout.addresses.editaddress.EditAddressFragment
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.shop.account.AccountFragment
import com.mobile.utils.dialogfragments.AlertDialogHolder
import com.zando.android.app.R

class SelectionObserver (private val target : Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val addressBookNavControllerEvent = value as AddressBookNavControllerEvent
                val fragment = target as EditAddressFragment
                // If the fragment has no listener, the event is dropped without any effect.
                fragment.listener?.apply { addressBookNavControllerEvent.navigationAction.invoke(this) }
            }
            1 -> {
                val customerEntity = value as CustomerEntity?
                val fragment = target as AccountFragment
                // A null customer starts the account activity for a result with request code 1; a
                // non-null customer gets a logout confirmation dialog instead.
                if (null == customerEntity) {
                    fragment.router?.apply {
                        val activity = loginNavigator.activity
                        activity.startActivityForResult(GaltetiaAccountActivity.getInstance(activity), 1)
                    }
                } else {
                    fragment.router?.apply {
                        val logoutListener = AccountFragment.LogoutListener(fragment)
                        val activity = loginNavigator.activity
                        val builder = AlertDialog.Builder(activity, R.style.DialogCustomTheme)
                        builder.setTitle(activity.getString(R.string.logout_title))
                        builder.setMessage(activity.getString(R.string.logout_text_question))
                        // The positive button carries the no label and only dismisses; logout is
                        // wired to the negative yes button through LogoutClickListener with index
                        // 0.
                        builder.setPositiveButton(activity.getString(R.string.no_label), DismissClickListener())
                        builder.setNegativeButton(activity.getString(R.string.yes_label), LogoutClickListener(logoutListener, 0))
                        val dialogLogout = AlertDialogHolder(builder.create())
                        dialogLogout.show()
                    }
                }
            }
            else -> {
                val city = value as City?
                val binding = target as PickupStationsBinding
                binding.setCity(city)
            }
        }
    }
}
