package app.checkout.nav

import androidx.fragment.app.Fragment
import app.checkout.nav.CheckoutNavController.CheckoutStep

/**
 * Marks are case-sensitive, and "finish" and "summary" map to the summary step. A null or unrecognised mark
 * throws.
 */
object CheckoutStepFactory
{
    /**
     * Create step by its string mark
     *
     * @param step string mark for step to create
     * @return step for the mark
     */
    @JvmStatic
    fun createStep(step: String?): CheckoutStep<Fragment> = when (step)
    {
        "delivery"     -> CheckoutStep.DeliveryStep()
        "payment"      -> CheckoutStep.PaymentStep()
        "finish", "summary" -> CheckoutStep.SummaryStep()
        "cart_changed" -> CheckoutStep.CartChangedStep.instance

        else -> throw Exception("Unknown checkout step!")
    }
}
