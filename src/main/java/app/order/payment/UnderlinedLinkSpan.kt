/*
 * A clickable text span that reports taps to eventHandler.onLinkClick with its url, which may be
 * null.
 */
package app.order.payment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mobile.jalrotor.order.details.adapter.viewholders.OrderItemViewHolder

class UnderlinedLinkSpan(val viewHolder: OrderItemViewHolder, val url: String?) : ClickableSpan() {
    override fun onClick(view: View) {
        viewHolder.eventHandler.onLinkClick(url)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after the default link styling, so the text keeps the link colour but loses the
        // underline.
        ds.isUnderlineText = false
    }
}
