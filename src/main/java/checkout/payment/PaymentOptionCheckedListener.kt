/*
 * Turns any check-state change on an option's control into onQuantitySelected with the option id,
 * whether checked or unchecked. Nothing happens without a listener.
 */
package checkout.payment

import android.widget.CompoundButton

class PaymentOptionCheckedListener(
    val paymentOption: PaymentOptionUiModel,
    val holder: PaymentOptionViewHolder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (holder.listener != null) holder.listener.onQuantitySelected(paymentOption.id)
    }
}
