package checkoutsteps

/**
 * Told which label of the checkout steps widget was tapped; the checkout navigation controller
 * opens that step.
 */
interface StepListener {
    fun onDeliveryStepClick()

    fun onPaymentStepClick()

    fun onSummaryStepClick()
}
