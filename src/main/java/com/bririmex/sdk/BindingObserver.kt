/*
 * One observer class whose onChanged picks its work from the integer type fixed at construction,
 * casting owner and value to the classes that branch expects. Type 0 hands the value to
 * NetworkBoundResource.onDbReloaded, 1 shows a resource as a warning on the fragment's activity
 * and tracks its error code, 2 hides the keyboard for a view, and any other type binds a
 * pickup-stations resource. An owner or value of the wrong class for the type throws
 * ClassCastException at the cast.
 */
package com.bririmex.sdk

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.mobile.checkout.addresses.addressbook.AddressBookFragment
import com.mobile.repository.Resource
import com.mobile.view.fragments.BaseActivityMVVM
import app.databinding.PickupStationsBinding
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import app.checkout.ui.KeyboardUtils
import app.tracking.PageTracker

/**
 * Shared observer whose behaviour depends on [type]; [owner] is the object the observed value is delivered to.
 */
class BindingObserver(@JvmField val owner: Any?, @JvmField val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> NetworkBoundResource.onDbReloaded(owner as NetworkBoundResource<*, *>, value)
            1 -> {
                val fragment: Fragment = owner as AddressBookFragment
                val resource = value as Resource<*>
                // The activity is null when the fragment is not attached; the warning is then
                // skipped, but the error code is still tracked.
                val activity = fragment.activity as BaseActivityMVVM?
                activity?.setWarningMessage(resource)
                PageTracker.trackError(resource.errorCode)
            }
            2 -> {
                val activity = owner as FragmentActivity
                // A null view is ignored, since there is no window token to close the keyboard
                // against.
                val view = value as View?
                if (view != null) {
                    KeyboardUtils.hideKeyboard(activity, view.windowToken)
                }
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here, so any unexpected type number casts
                // owner to the binding.
                val binding = owner as PickupStationsBinding
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<PickupStationsEntity>
                binding.setPickupStations(resource)
            }
        }
    }
}
