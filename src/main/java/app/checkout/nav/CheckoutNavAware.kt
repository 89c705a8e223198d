/*
 * Gives checkout step fragments a way to take the CheckoutNavController from the hosting context
 * and highlight their own step in the steps widget once bound.
 */
package app.checkout.nav

import android.content.Context
import com.mobile.checkout.delivery.CheckoutDeliveryFragment
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.checkout.summary.CheckoutSummaryFragment

interface CheckoutNavAware
{
    // Null until bindNavController runs, and stays null if the provider returns null.
    var navController: CheckoutNavController?

    /**
     * Берёт NavController у провайдера из [context] и подсвечивает текущий шаг
     */
    fun bindNavController(context: Context)
    {
        // The context must be a CheckoutNavControllerProvider; otherwise binding fails at once
        // with a RuntimeException.
        if (context !is CheckoutNavControllerProvider)
            throw RuntimeException("$context must implement CheckoutNavControllerProvider")
        this.navController = context.getNavController()
        this.navController?.apply {
            // The implementer's own type picks the step; an implementer that is none of the three
            // step fragments gets a controller but no highlight.
            when (this@CheckoutNavAware)
            {
                is CheckoutDeliveryFragment -> stepsView.highlightDelivery()
                is CheckoutSummaryFragment -> stepsView.highlightSummary()
                is CheckoutPaymentFragment -> stepsView.highlightPayment()
            }
        }
    }
}
