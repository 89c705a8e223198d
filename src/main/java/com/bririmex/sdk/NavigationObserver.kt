package com.bririmex.sdk

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.checkout.addresses.addressbook.AddressBookFragment
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.login.LoginActivity
import com.mobile.login.signup.SignUpFragment
import com.mobile.repository.Resource
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment
import com.mobile.view.fragments.BaseActivityMVVM
import app.analytics.StringUtils

/**
 * Shared observer whose behaviour depends on [type]; [owner] is the object the observed value is delivered to.
 */
class NavigationObserver(@JvmField val owner: Any?, @JvmField val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // type picks both casts, so a mismatched owner throws ClassCastException.
        when (type) {
            0 -> NetworkBoundResource.onLoadedFromDb(owner as NetworkBoundResource<*, *>, value)
            1 -> {
                val fragment = owner as AddressBookFragment
                val event = value as AddressBookNavControllerEvent
                val controller = fragment.stepListener
                if (controller != null) {
                    // With no navigator the event is dropped, not queued.
                    event.navigationAction.invoke(controller)
                }
            }
            2 -> {
                val fragment = owner as CheckoutPaymentFragment
                // The emitted value is ignored. postValue delivers the null reset on the main
                // thread after this callback returns.
                fragment.viewModel.refreshTrigger.postValue(null)
            }
            3 -> {
                val fragment: Fragment = owner as SignUpFragment
                val resource = value as Resource<*>
                // This is null while detached. An attached host that is not a LoginActivity throws
                // on this cast.
                val activity: BaseActivityMVVM? = fragment.activity as LoginActivity?
                activity?.setWarningMessage(resource)
            }
            else -> {
                val fragment = owner as SelectRalreTixFragment
                val nextStep = value as String
                // Only "cart_changed" goes back to the cart (the activity finishes with the
                // CartChanged extra). Any other step, empty included, finishes the activity with
                // RESULT_OK.
                if (StringUtils.isNotEmpty(nextStep) && nextStep == "cart_changed") {
                    fragment.navController?.finishWithCartChanged()
                } else {
                    val navController = fragment.navController
                    if (navController != null) {
                        navController.activity.setResult(Activity.RESULT_OK, Intent())
                        navController.activity.finish()
                    }
                }
            }
        }
    }
}
