/*
 * Shows the payment section by setting its title and filling a nested list with its payment groups
 * each time the section updates.
 */
package checkout.payment

import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import app.ui.binding.SimpleListBinding

class PaymentSectionViewHolder(
    val binding: SimpleListBinding,
    val listener: CheckoutActions?,
) : RecyclerView.ViewHolder(binding.root), CheckoutSectionListener {

    override fun onSectionUpdated(paymentSectionUi: CheckoutSectionUiModel) {
        // Nothing changes when paymentSection is null, so the previous title and list stay in
        // place.
        paymentSectionUi.paymentSection?.let { paymentSection ->
            binding.emptyText.text = paymentSection.sectionTitle

            // A new adapter is created and attached on every update.
            val adapter = PaymentGroupAdapter(listener)
            binding.recyclerView.adapter = adapter
            adapter.submitList(paymentSection.paymentGroups)
        }
    }
}
