package app.checkout.shipment

data class ShipmentProductUiModel(
    val image: String? = null,
    val combinedName: String? = null,
    val quantity: String? = null
) {
    /**
     * Log output shows a different class name and the key combined_name.
     */
    override fun toString(): String =
        "CheckoutShipmentsProductsInnerUiModel(image=$image, combined_name=$combinedName, quantity=$quantity)"
}
