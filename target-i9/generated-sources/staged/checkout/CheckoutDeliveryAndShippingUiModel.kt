package checkout

import app.checkout.model2.DeliveryOptionInnerItemUiModel
import app.checkout.shipment.CheckoutShipmentInnerItemUiModel

/**
 * Every field is nullable with a null default, so partial instances can be built.
 * deliveryOptionsList is the only var, so it can be replaced after construction.
 */
data class CheckoutDeliveryAndShippingUiModel (
    val shipmentsList: List<CheckoutShipmentInnerItemUiModel>? = null,
    val sectionTitleLabel: String? = null,
    val qtyLabel: String? = null,
    val fulfilledByLabel: String? = null,
    val shipmentCounterLabel: String? = null,
    val deliveryBetweenLabel: String? = null,
    val changeLabel: String? = null,
    val digitalItemDescriptionLabel: String? = null,
    val shippingTypeLabel: String? = null,
    val freeLabel: String? = null,
    val unavailableLabel: String? = null,
    var deliveryOptionsList: List<DeliveryOptionInnerItemUiModel>? = null,
    val pickUpStoreTitleLabel: String? = null,
    val digitalItemsEmailDeliveredLabel: String? = null,
    val modifyCartLabel: String? = null,
    val applyLabel: String? = null,
    val unavailableDeliveryEconomyLabel: String? = null,
    val unavailableDeliveryExpressLabel: String? = null,
    val unavailableDeliveryStandardLabel: String? = null,
    val pusChangeCtaLabel: String? = null,
    val shipmentChangeCtaLabel: String? = null
)
