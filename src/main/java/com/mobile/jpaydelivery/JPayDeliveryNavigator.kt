/*
 * Shows JPayDeliveryFragment in the activity's content frame. If a fragment tagged with that class
 * name already exists, it pops the back stack up to and including the entry with that name.
 * Otherwise it replaces the container's fragment with a new one built from the bundle.
 */
package com.mobile.jpaydelivery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.Logger2
import com.zando.android.app.R
import app.fragments.FragmentTransactionHelper

class JPayDeliveryNavigator(val activity: FragmentActivity) {
    val fragmentManager = activity.supportFragmentManager
    val containerId = R.id.contentFrame

    fun showFragment(bundle: Bundle?) {
        val fm = fragmentManager
        val fragment = JPayDeliveryFragment().apply { arguments = bundle }
        val containerId = containerId
        val fragmentName = JPayDeliveryFragment::class.java.name
        val fragmentByTag = fm.findFragmentByTag(fragmentName)

        Logger2.logStackTrace()
        if (fragmentByTag != null) {
            fm.popBackStackImmediate(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // Names the back stack entry after the class of the fragment now in the container, or
            // null when the container is empty.
            val addToBackStack = fm.findFragmentById(containerId)?.javaClass?.name

            Logger2.logStackTrace()
            val transaction = fm.beginTransaction()
                .replace(containerId, fragment, fragmentName)
            // Commits even if the activity state is already saved, so this change can be lost when
            // the activity is restored.
            FragmentTransactionHelper.addToBackStack(transaction, false, addToBackStack) // addToBackStack - backstack name
                .commitAllowingStateLoss()
        }
    }
}
