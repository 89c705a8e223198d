package app.checkout.shipment

/**
 * id identifies a shipment when diffing; the id "digital" marks the digital shipment.
 */
data class CheckoutShipmentInnerItemUiModel(
    val date: String?,
    val id: String,
    val name: String?,
    val price: Double?,
    val products: List<ShipmentProductUiModel>?,
    val sellerEntity: SellerEntityUiModel?,
    var shippingTypes: List<ShippingTypeUiModel>?
)
