/*
 * Binds the shipment part of a checkout section model to a title and a list. It sets the title
 * text, then builds a ShipmentAdapter from the section's labels and the actions listener. Finally
 * it attaches the adapter and submits the shipment items.
 */
package app.checkout.shipment

import app.checkout7.CheckoutActions
import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import app.ui.binding.RecyclerTextBinding
import androidx.recyclerview.widget.RecyclerView

class ShipmentSectionViewHolder(
    private val binding: RecyclerTextBinding,
    private val listener: CheckoutActions?
) :
    RecyclerView.ViewHolder(binding.rootLayout),
    CheckoutSectionListener {

    override fun onSectionUpdated(shippingSectionUi: CheckoutSectionUiModel) {
        // When shipmentSection is null, nothing is rebound, so whatever title and adapter were
        // shown before stay visible.
        shippingSectionUi.shipmentSection?.also { uiModel ->
            binding.emptyText.text = uiModel.sectionTitleLabel
            uiModel.apply {
                // A fresh adapter is built on every update. The arguments are positional:
                // freePrice fills the slot after applyLabel, and the listener comes last.
                val adapter = ShipmentAdapter(
                    qtyLabel,
                    fulfilledByLabel,
                    shipmentCounterLabel,
                    deliveryBetweenLabel,
                    changeShipmentLabel,
                    digitalItemDescriptionLabel,
                    shippingTypeLabel,
                    applyLabel,
                    freePrice,
                    unavailableLabel,
                    unavailableDeliveryEconomyLabel,
                    unavailableDeliveryExpressLabel,
                    unavailableDeliveryStandardLabel,
                    listener
                )

                binding.itemList.adapter = adapter

                // This re-reads shipmentSection with !! instead of using uiModel. It is non-null
                // here only because the enclosing also block runs only when shipmentSection is
                // non-null.
                adapter.submitList(shippingSectionUi.shipmentSection!!.shipmentsList)
            }
        }
    }
}
