/*
 * Binds a payment option that cannot be chosen: its name goes on the radio button, and its
 * unavailability texts go into the subtitle and title.
 */
package checkout.payment

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioPairBinding

class DisabledPaymentOptionViewHolder(
    val binding: RadioPairBinding,
) : RecyclerView.ViewHolder(binding.root), PaymentOptionBindable {

    override fun bind(paymentOption: PaymentOptionUiModel) {
        binding.radioButton.text = paymentOption.name
        // When unAvailable is null, both texts are left as they are.
        paymentOption.unAvailable?.let {
            binding.subtitleText.text = it.title
            binding.titleText.text = it.description
        }
    }
}
