/*
 * Drives fragment navigation and results for one FragmentActivity. The fragment manager is read
 * once at construction, and every transaction targets the contentFrame container. closeActivity
 * cancels and finishes the activity. showCheckoutExternalPayment either unwinds to an existing
 * checkout payment fragment or swaps a new one into the container.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.Logger2
import com.mobile.checkout.externalpayment.CheckoutExternalPaymentFragment
import com.zando.android.app.R
import app.fragments.FragmentTransactionHelper

class NavController2(val activity: FragmentActivity) {

    @IdRes
    val contentFrameId = R.id.contentFrame

    val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun closeActivity() {
        val intent = Intent()
        activity.run {
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    fun showCheckoutExternalPayment(args: Bundle?) {
        val fragmentManager = fragmentManager
        val fragment: Fragment = CheckoutExternalPaymentFragment()
        fragment.arguments = args
        val containerViewId = contentFrameId
        val fragmentTag = CheckoutExternalPaymentFragment::class.java.name
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
        Logger2.logStackTrace()
        if (existingFragment != null) {
            // When a fragment with the payment tag already exists, back-stack entries are popped
            // through the one with that name, inclusive, and the new fragment and args built above
            // are left unused.
            fragmentManager.popBackStackImmediate(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            val currentFragment: Fragment? = fragmentManager.findFragmentById(containerViewId)
            // This is null when the container holds no fragment, and the helper then receives a
            // null name.
            val fragmentToBeRemovedName = currentFragment?.javaClass?.name
            Logger2.logStackTrace()
            val transaction = fragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag)
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state; the change can then be lost if the activity is recreated.
            FragmentTransactionHelper.addToBackStack(transaction, false, fragmentToBeRemovedName).commitAllowingStateLoss()
        }
    }
}
