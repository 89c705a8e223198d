/*
 * Turns a checkout destination string into a navigation fragment id and returns -1 when there is
 * nowhere to navigate. Most destinations map directly to one id. "cart" instead starts
 * CartActivity on the shopping cart fragment, attaches the error message and finishes the calling
 * activity. "edit_address", null and any unrecognised string also return -1.
 */
package app.checkout.navigation

import android.app.Activity
import android.content.Intent
import app.analytics.CrashReporter
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.zando.android.app.jcheckout.R.id as JCheckoutIds

object CheckoutDestinationResolver {

    @JvmStatic
    fun resolveFragmentId(activity: Activity, destination: String?, errorMessage: String?): Int {
        when (destination) {
            "create_address" -> {
                return JCheckoutIds.JCheckoutCreateAddressFragment
            }
            "edit_address" -> {
                // No destination fragment of its own
            }
            "address_book" -> {
                return JCheckoutIds.selectAddressFragment
            }
            "shipping" -> {
                return JCheckoutIds.shippingFragment
            }
            "pickup_station" -> {
                return JCheckoutIds.ralreTixFragment
            }
            "payment" -> {
                return JCheckoutIds.paymentFragment
            }
            "external_payment" -> {
                return JCheckoutIds.externalPaymentFragment
            }
            "summary" -> {
                return JCheckoutIds.summaryFragment
            }
            "success" -> {
                return JCheckoutIds.orderSuccessFragment
            }
            "cart" -> {

                activity?.let {
                    val intent = Intent(
                        it,
                        try {
                            CartActivity::class.java
                        } catch (e: Exception) {
                            CrashReporter.recordException(e)
                            null
                        }
                    )
                    // If a CartActivity is already in the task, the activities above it are
                    // closed.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra(
                        "com.mobile.view.FragmentType",
                        FragmentType.SHOPPING_CART.name
                    )
                    // When errorMessage is null, the cart receives a null extra.
                    intent.putExtra("CHECKOUT_ERROR_MESSAGE", errorMessage)
                    it.startActivity(intent)
                }
                // The calling activity is finished after the cart starts, and this case still
                // falls through to -1.
                activity?.finish()
            }
        }
        return -1
    }
}
