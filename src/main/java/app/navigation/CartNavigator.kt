/*
 * Sends the user to the shopping cart in one of two ways. A bundle that names the cart shows a
 * cart fragment in the current activity's content frame, and openCart launches CartActivity. Any
 * other bundle closes the current activity with a cancelled result. Hosts get a navigator through
 * the nested injector, which asks the context for one when the context implements
 * CartActivityProvider.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.mobile.cartmodule.CartActivity
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.controllers.fragments.FragmentType
import com.zando.android.app.R
import app.analytics.Logger2.logCallerStack
import app.analytics.Logger2.logWarning

class CartNavigator(val activity: FragmentActivity, private val actionBar: ActionBar?) {
    private val containerId: Int = R.id.contentFrame
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun handleAppLink(extraBundle: Bundle? ) {
        logWarning("APP LINK: " + extraBundle?.get("com.mobile.view.FragmentType"))
        // A null bundle, or any value under the key other than the cart's name string, goes to the
        // else branch.
        if( extraBundle?.get("com.mobile.view.FragmentType") == FragmentType.SHOPPING_CART.name ) {
            // The whole incoming bundle becomes the fragment's arguments, so the cart sees every
            // extra of the link.
            val fragment: Fragment = CartFragment().apply { arguments = extraBundle }
            actionBar?.setTitle(R.string.cart_label)
            // The replacement goes on the back stack, so Back brings back the previous content.
            // commitAllowingStateLoss lets it run after the activity saved its state, but the
            // change is lost if that state is later restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            logWarning("APP LINK: VALIDATE INTENT FROM NOTIFICATION4")
            // The activity ends with a cancelled result and an empty intent, so a caller that
            // started it for a result learns that nothing was opened.
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.finish()
        }
    }

    fun openCart() {
        // The string extra replaces the serializable one stored under the same key
        val cartIntent: Intent = (Intent()
            .putExtras(Bundle()
                .apply { putSerializable("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART) })
            .putExtra("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART.name )
            .clone() as Intent)
            .apply {
                setClass( activity.applicationContext, CartActivity::class.java)
                // With CLEAR_TOP, if a CartActivity is already in the task, the activities above
                // it are finished instead of a new copy stacking on top of them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
          activity.startActivity(cartIntent)


    }

    /**
     * Implemented by screens that need a CartNavigator and get it through the injector below.
     */
    interface CartNavigationHost {
        fun attachCartNavigator(cartNavigator: CartNavigator?)

        companion object CartNavigationHostInjector {
            fun inject (host: CartNavigationHost , context: Context ) {
                // The navigator from the context may be null and is passed on as is. A context
                // that is not a CartActivityProvider only logs the calling stack, and the host is
                // never attached.
                when (context) {
                    is CartActivityProvider -> {
                        host.attachCartNavigator(context.getCartNavigator())
                    }
                    else -> {
                        logCallerStack();
                    }
                }

            }
        }
    }

    interface CartActivityProvider {
        fun getCartNavigator(): CartNavigator?
    }
}
