/*
 * Reports a tapped payment option to the holder's listener, with the holder's currency as its
 * section id. Nothing happens without a listener.
 */
package checkout.payment

import android.view.View

class PaymentOptionClickListener(
    val paymentOption: PaymentOptionUiModel,
    val holder: PaymentOptionViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.listener != null) {
            holder.listener.onPaymentOptionSelected(
                paymentOption = paymentOption,
                sectionId = holder.currency,
            )
        }
    }
}
