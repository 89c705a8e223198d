/*
 * Turns a click on a shipment's change control into a call to CheckoutActions.onAddressesUpdated.
 * The call passes the item's shippingTypes together with eight labels captured when the listener
 * was built.
 */
package app.checkout.shipment

import android.view.View
import app.checkout7.CheckoutActions

class ShipmentChangeClickListener(
    private val holder: ShipmentViewHolder,
    private val listener: CheckoutActions?,
    private val uiModel: CheckoutShipmentInnerItemUiModel,
    private val fulfilledByLabel: String?,
    private val shipmentCounterLabel: String?,
    private val deliveryBetweenLabel: String?,
    private val changeShipmentLabel: String?,
    private val digitalItemDescriptionLabel: String?,
    private val shippingTypeLabel: String?,
    private val applyLabel: String?,
    private val freeLabel: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When listener is null, the click does nothing. The arguments are positional and must
        // follow the order that onAddressesUpdated expects. qtyLabel and the unavailable labels
        // are never passed to it.
        listener?.onAddressesUpdated(
            uiModel.shippingTypes,
            fulfilledByLabel,
            shipmentCounterLabel,
            deliveryBetweenLabel,
            changeShipmentLabel,
            digitalItemDescriptionLabel,
            shippingTypeLabel,
            applyLabel,
            freeLabel
        )
    }
}
