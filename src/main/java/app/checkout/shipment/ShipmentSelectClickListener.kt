/*
 * Sends a shipment selection click to CheckoutActions.onAddressesUpdated, along with the item's
 * shippingTypes and eight labels captured when the listener was built.
 */
package app.checkout.shipment

import android.view.View
import app.checkout7.CheckoutActions

class ShipmentSelectClickListener(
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

    /**
     * Unlike the change listener, this onClick takes a non-null View.
     */
    override fun onClick(view: View) {
        // The let block has no ?. guard, so it runs whatever shippingTypes holds and passes that
        // value through as it.
        uiModel.shippingTypes.let {
            // A null listener makes the click a no-op. The labels must stay in the positional
            // order that onAddressesUpdated expects.
            listener?.onAddressesUpdated(
                it,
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
}
