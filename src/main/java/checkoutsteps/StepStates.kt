package checkoutsteps

import android.widget.TextView
import steptabs.StepView

/** The delivery label of the checkout steps widget. */
class DeliveryStepState(textView: TextView) : StepView(textView)

/** The payment label of the checkout steps widget. */
class PaymentStepState(textView: TextView) : StepView(textView)

/** The summary label of the checkout steps widget. */
class SummaryStepState(textView: TextView) : StepView(textView)
