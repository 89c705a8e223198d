/*
 * A clickable text span for the terms link that sends a click to the fragment's view model.
 */
package com.mobile.jcheckout.summary

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zando.android.app.R

class TermsClickableSpan(
    private val fragment: JCheckoutSummaryScreenFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.dispatchAction(SummaryEvent.TermsAndConditionsClicked)
    }

    override fun updateDrawState(ds: TextPaint) {
        // If the fragment has no context, the link falls back to plain blue.
        ds.color = fragment.context?.getColor(R.color.pkthemeInfo500) ?: Color.BLUE
        // Turns off the underline that ClickableSpan draws by default.
        ds.isUnderlineText = false
    }
}
