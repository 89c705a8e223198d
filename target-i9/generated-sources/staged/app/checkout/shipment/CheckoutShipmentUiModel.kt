package app.checkout.shipment

/**
 * Every field defaults to null, so a model can be built with any subset of the labels present.
 */
data class CheckoutShipmentUiModel(
    val shipmentsList: MutableList<CheckoutShipmentInnerItemUiModel>? = null,
    val sectionTitleLabel: String? = null,
    val qtyLabel: String? = null,
    val fulfilledByLabel: String? = null,
    val shipmentCounterLabel: String? = null,
    val deliveryBetweenLabel: String? = null,
    val changeShipmentLabel: String? = null,
    val digitalItemDescriptionLabel: String? = null,
    val shippingTypeLabel: String? = null,
    val applyLabel: String? = null,
    val freeLabel: String? = null,
    val unavailableLabel: String? = null,
    val unavailableDeliveryEconomyLabel: String? = null,
    val unavailableDeliveryExpressLabel: String? = null,
    val unavailableDeliveryStandardLabel: String? = null,
    val freePrice: String? = null
)
