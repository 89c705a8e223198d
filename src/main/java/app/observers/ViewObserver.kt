/*
 * A LiveData observer that casts target according to kind. Kind 0 relays a Unit event to the
 * address-book view model of a FragmentActivity, kind 1 sets a login resource on FormBindingBase,
 * and kind 2 shows or hides a catalog's go-to-top button from a Boolean. Any other kind shows a
 * resource as a warning on the host activity.
 */
package app.observers

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormBindingBase
import checkout.viewmodel.CheckoutViewModelFactory
import com.mobile.checkout.addresses.AddressBookActivityViewModel
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.repository.Resource
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment
import com.mobile.view.fragments.BaseActivityMVVM

class ViewObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as FragmentActivity
                value as Unit
                // ViewModelProvider returns the activity's existing AddressBookActivityViewModel
                // if one exists, so observers of that same instance get the event. postValue also
                // lets this run off the main thread.
                ViewModelProvider(activity, CheckoutViewModelFactory.getInstance()).get(
                    AddressBookActivityViewModel::class.java
                ).addressChangedEvent.postValue(Unit)
            }
            1 -> (target as FormBindingBase).setLoginResource(value as Resource<LoginResponse>?)
            2 -> {
                val fragment = target as ProdsCatalogFragment
                fragment.viewBinding!!.fabGoToTop.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                val fragment = target as SelectRalreTixRegionCityFragment
                // If there is no host, or the host is not a BaseActivityMVVM, the warning is
                // dropped.
                if (fragment.activity is BaseActivityMVVM) {
                    (fragment.activity as BaseActivityMVVM).setWarningMessage(value as Resource<*>?)
                }
            }
        }
    }
}
