/*
 * Shows the shipping subtitle. When a URL is given, it adds a tappable, colored "details" link at
 * the end that passes the URL to the listener. Without a URL the plain text is shown. An empty
 * result hides the view.
 */
package app.delivery

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StringUtils
import app.databinding.ImageTextBinding2
import app.products.delivery.DeliveryOverlayListener
import com.zando.android.app.R

class ShippingTextViewHolder(val binding : ImageTextBinding2,
                             val listener: DeliveryOverlayListener?): RecyclerView.ViewHolder(binding.root) {

    fun bindShippingText(text: String?, url: String?) {

        val shippingTextContent: SpannableString

        if (StringUtils.isNotNullOrEmpty(url)) {
            // The link word comes from a string resource, so it follows the app's language.
            val detailsText = binding.shippingSubtitle.context.getString(R.string.details)

            val textToDisplay = text + " " + detailsText
            shippingTextContent = SpannableString(textToDisplay)

            // The span runs only when tapped. A null listener makes the tap do nothing.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.setDeliveryText(url.orEmpty())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link keeps the span's look but drops the default underline.
                    ds.isUnderlineText = false
                }
            }

            // The link covers the last detailsText.length characters. For example, a 21-character
            // text ending in a 7-character word gets the span over indices 14 to 21.
            shippingTextContent.setSpan(
                clickableSpan, shippingTextContent.toString().length
                        - detailsText.length, shippingTextContent.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The color span covers the same range as the click span, so exactly the linked word
            // is colored.
            shippingTextContent.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.shippingSubtitle.context, R.color.pkthemeInfo500)),
                shippingTextContent.toString().length
                        - detailsText.length, shippingTextContent.toString().length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            shippingTextContent = SpannableString(text.orEmpty())
        }

        // Only text with content is shown. Otherwise the view is hidden.
        if (StringUtils.isNotNullOrEmpty(shippingTextContent)) {
            binding.shippingSubtitle.text = shippingTextContent
            binding.shippingSubtitle.visibility = View.VISIBLE
            // Without LinkMovementMethod, a ClickableSpan inside a TextView gets no taps.
            binding.shippingSubtitle.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the tint that normally shows while the link is
            // pressed.
            binding.shippingSubtitle.highlightColor = Color.TRANSPARENT
        } else {
            binding.shippingSubtitle.visibility = View.GONE
        }

    }
}
