/*
 * Shows a footer link under a payment option's detail text only when that text is ellipsized, and
 * wires the footer to the same selection click handler. It then unregisters itself, so the check
 * runs on only one layout pass.
 */
package checkout.payment

import android.view.View
import android.view.ViewTreeObserver
import app.ui.util.isEllipsized

class DescriptionVisibilityListener(
    val paymentOption: PaymentOptionUiModel,
    val holder: PaymentOptionViewHolder,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(holder.binding.detailText) {
            if (this.isEllipsized) {
                with(holder.binding.footerText) {
                    visibility = View.VISIBLE
                    text = paymentOption.detailsLabel
                    setOnClickListener(
                        PaymentOptionClickListener(
                            paymentOption = paymentOption,
                            holder = holder,
                        ),
                    )
                }
            } else {
                holder.binding.footerText.visibility = View.GONE
            }
        }
        // Ellipsis can only be measured after layout. Removing the listener stops later layout
        // passes from calling back again.
        holder.binding.detailText.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
