package view.click

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.delivery.DeliveryOptionsAdapter2
import app.checkout.shipment.ShipmentAdapter
import app.checkout7.CheckoutActions
import checkout.CheckoutDeliveryAndShippingUiModel
import currency.CurrencyFormatter

/**
 * The summary's delivery and shipping list: the chosen delivery method (door delivery with its fee,
 * or the pickup station) drawn as on the delivery step, then one card per shipment of the section,
 * built like the shipment step's list from the section's own labels; each card says when its
 * shipment arrives, so the method row leaves its date out. The method row gets
 * no listener: on the summary, the section's own change action leads back to the delivery step.
 */
fun CheckoutDeliveryShippingAdapter(
    section: CheckoutDeliveryAndShippingUiModel,
    listener: CheckoutActions?,
    currencyFormatter: CurrencyFormatter,
): RecyclerView.Adapter<RecyclerView.ViewHolder> = with(section) {
    val method = DeliveryOptionsAdapter2(pickUpStoreTitleLabel, null, "", freeLabel, currencyFormatter, null)
    method.submitList(deliveryOptionsList?.filter { it.isSelected == true }?.map { it.copy(date = null) })
    ConcatAdapter(method, ShipmentAdapter(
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
    ).also { it.submitList(shipmentsList) })
}
