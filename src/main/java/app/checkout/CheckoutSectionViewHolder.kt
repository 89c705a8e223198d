/*
 * Renders a checkout delivery-options panel inside a recycler row. onSectionUpdated reads the
 * section model, shows or hides the panel, and shows an email-delivery note when it applies. It
 * then installs a new options adapter fed with the section's list. The currency formatter and the
 * optional action listener given to this holder are passed on to that adapter.
 */
package app.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import currency.CurrencyFormatter
import app.ui.binding.RecyclerPanelBinding
import app.checkout.delivery.DeliveryOptionsAdapter2
import app.checkout.model2.DeliveryOptionInnerItemUiModel as DeliveryOptionDtoItem

class CheckoutSectionViewHolder(
    val binding: RecyclerPanelBinding,
    val currencyFormatter: CurrencyFormatter,
    val selectionListener: CheckoutActions?
) : RecyclerView.ViewHolder(binding.root), CheckoutSectionListener {
    override fun onSectionUpdated(checkoutSectionUiItem: CheckoutSectionUiModel) {
        val deliveryOptionSection = checkoutSectionUiItem.deliveryOptionSection
        // Content and header show only when the section exists and its option list is neither null
        // nor empty. A null section hides both.
        val show = deliveryOptionSection != null && !deliveryOptionSection.deliveryOptionsList.isNullOrEmpty()
        binding.contentLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.headerText.visibility = if (show) View.VISIBLE else View.GONE
        if (deliveryOptionSection != null && deliveryOptionSection.deliveryOptionsList != null) {
            // The note shows only when hasDigitalProduct is true and no option has type
            // digital_delivery. A null hasDigitalProduct counts as false. An empty list also shows
            // the note, because noneMatch over no items is true.
            if (deliveryOptionSection.hasDigitalProduct == true && deliveryOptionSection.deliveryOptionsList.orEmpty().stream()
                    .noneMatch { option: DeliveryOptionDtoItem -> option.type == "digital_delivery" }
            ) {
                binding.messageText.text =
                    deliveryOptionSection.digitalItemsEmailDeliveredLabel ?: ""
                binding.messageText.visibility = View.VISIBLE
            } else {
                binding.messageText.visibility = View.GONE
            }
            binding.headerText.text = deliveryOptionSection.sectionTitleLabel ?: ""
            // A new adapter is built on every update, so any state held by the previous adapter is
            // dropped.
            val deliveryOptionsAdapter = DeliveryOptionsAdapter2(
                deliveryOptionSection.pickUpStoreTitleLabel,
                deliveryOptionSection.changePusLabel,
                deliveryOptionSection.priceSinceLabel,
                deliveryOptionSection.freeOptionAvailable,
                currencyFormatter,
                selectionListener
            )
            binding.recyclerView.adapter = deliveryOptionsAdapter
            deliveryOptionsAdapter.submitList(deliveryOptionSection.deliveryOptionsList)
        }
    }
}
