/*
 * Clickable text span that calls the owning holder's listener when the terms text is tapped, and
 * draws without an underline.
 */
package app.product.details

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TermsSpan(
    private val owner: ProductDetailViewHolder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.listener?.onTermsClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
