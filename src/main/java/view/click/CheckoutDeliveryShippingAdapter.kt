package view.click

import androidx.recyclerview.widget.RecyclerView
import app.checkout.shipment.ShipmentAdapter
import app.checkout7.CheckoutActions
import checkout.CheckoutDeliveryAndShippingUiModel

/**
 * The summary's delivery and shipping list: one card per shipment of the section, built like the
 * shipment step's list from the section's own labels.
 */
fun CheckoutDeliveryShippingAdapter(
    section: CheckoutDeliveryAndShippingUiModel,
    listener: CheckoutActions?,
): RecyclerView.Adapter<RecyclerView.ViewHolder> = with(section) {
    ShipmentAdapter(
        qtyLabel,
        fulfilledByLabel,
        shipmentCounterLabel,
        deliveryBetweenLabel,
        shipmentChangeCtaLabel,
        digitalItemDescriptionLabel,
        shippingTypeLabel,
        applyLabel,
        freeLabel,
        unavailableLabel,
        unavailableDeliveryEconomyLabel,
        unavailableDeliveryExpressLabel,
        unavailableDeliveryStandardLabel,
        listener,
    ).also { it.submitList(shipmentsList) }
}
