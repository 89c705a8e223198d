/*
 * Switches the login forms inside one container and ends the login activity when a form reports
 * success. showFragment only builds a replace transaction and returns it, so the caller decides
 * about the back stack and commits. observeFragmentEvents turns each (type, bundle) event into
 * such a transaction, or for FINISH_LOGIN returns RESULT_OK with the bundle merged into the
 * launching intent. The enum is also the value of the "fragment_start_type" extra that picks the
 * first form.
 */
package com.mobile.login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import app.livedata.SingleEventLiveData
import com.mobile.login.forgotpassword.ForgotPasswordFragment
import com.mobile.login.signin.SignInFragment
import com.mobile.login.signup.SignUpFragment
import com.zando.android.app.R

class LoginNavController

constructor(val activity: FragmentActivity) {

    // Every form goes into this one container, so each shown form replaces the current one.
    private val containerId: Int = R.id.contentFrame

    private val fragmentManager = activity.supportFragmentManager

    enum class LoginFragmentType {
        SIGN_IN_FRAGMENT, SIGN_UP_FRAGMENT, FORGET_PASSWORD_FRAGMENT, FINISH_LOGIN
    }

    // Forms opened by an event are added to the back stack, so back returns to the form that sent
    // the event.
    fun observeFragmentEvents(lifecycleOwner: LifecycleOwner, changeFragmentEvent: SingleEventLiveData<Pair<LoginFragmentType, Bundle?>>) {
        changeFragmentEvent.observe(lifecycleOwner) {
            when (it?.first) {
                LoginFragmentType.SIGN_IN_FRAGMENT -> showFragment(SignInFragment(), it.second).addToBackStack(null).commitAllowingStateLoss()

                LoginFragmentType.SIGN_UP_FRAGMENT -> showFragment(SignUpFragment(), it.second).addToBackStack(null).commitAllowingStateLoss()

                LoginFragmentType.FORGET_PASSWORD_FRAGMENT -> showFragment(ForgotPasswordFragment(), it.second).addToBackStack(null).commitAllowingStateLoss()

                LoginFragmentType.FINISH_LOGIN -> {
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back, overwritten by any keys in the event bundle that have the same
                    // name.
                    val result = activity.intent
                    if (it.second != null) {
                        result.putExtras(it.second!!)
                    }
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
                // An event with no pair does nothing.
                null -> {}
            }

        }
    }

    @SuppressLint("CommitTransaction")
    fun showFragment(fragment: Fragment, extras: Bundle?): FragmentTransaction {
        // Null extras keep whatever arguments the fragment already had.
        if (extras != null) {
            fragment.arguments = extras
        }
        // Nothing is committed here. Callers use commitAllowingStateLoss, which does not throw
        // after the state is saved, but that change may then be lost.
        return fragmentManager.beginTransaction()
                .replace(containerId, fragment)
    }
}
