/*
 * Keeps the checkout steps widget in line with the fragment back stack when the user goes back. It
 * compares the depth it saw last, held in a shared IntRef, with the current depth. When the depth
 * has dropped, it highlights the step whose fragment now fills the controller's container.
 */
package app.checkout.nav

import androidx.fragment.app.FragmentManager
import com.mobile.checkout.delivery.CheckoutDeliveryFragment
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.checkout.summary.CheckoutSummaryFragment
import kotlin.jvm.internal.Ref

/**
 * Слушатель изменений стека фрагментов чекаута
 */
@Suppress("DEPRECATION")
class CheckoutBackStackListener(
    val backStackCount: Ref.IntRef,
    val fragmentManager: FragmentManager,
    val navController: CheckoutNavController,
) : FragmentManager.OnBackStackChangedListener
{
    /**
     * If the back stack is reduced, the step labels are updated
     */
    override fun onBackStackChanged()
    {
        // Only a shrinking stack counts as going back, so a push or an unchanged depth skips
        // highlighting. The IntRef starts at 0, so the first change never highlights.
        if (backStackCount.element > fragmentManager.backStackEntryCount)
        {
            // A fragment of any other type leaves the widget as it is.
            val current = fragmentManager.findFragmentById(navController.containerId)
            when (current)
            {
                is CheckoutDeliveryFragment -> navController.stepsView.highlightDelivery()
                is CheckoutSummaryFragment -> navController.stepsView.highlightSummary()
                is CheckoutPaymentFragment -> navController.stepsView.highlightPayment()
            }
        }
        // The depth is stored after every change, so the next call compares against it; e.g. 3
        // entries popped to 2 highlights a step, then 2 is kept.
        backStackCount.element = fragmentManager.backStackEntryCount
    }
}
