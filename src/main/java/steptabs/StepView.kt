package steptabs

import android.widget.TextView

/**
 * One label of the checkout steps widget; the widget enables, selects and listens to its text view.
 */
abstract class StepView(val textView: TextView)
