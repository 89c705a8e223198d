/*
 * Clickable span for an option's terms text. A tap opens the terms target through the holder's
 * listener, and the text is drawn in the theme info colour without underline.
 */
package checkout.payment

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zando.android.app.R

class TermsClickableSpan(val paymentOption: PaymentOptionUiModel, val holder: PaymentOptionViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Nothing happens if the terms model, its target or the listener is null.
        paymentOption.termsUiModel?.target?.let { holder.listener?.onSectionOpened(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        @SuppressLint("ResourceAsColor")
        ds.color = holder.binding.rootLayout.context?.getColor(R.color.pkthemeInfo500) ?: Color.BLUE
        ds.isUnderlineText = false
    }
}
