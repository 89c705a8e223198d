package app.checkout.shipment

/**
 * name defaults to an empty string, but callers may still pass null.
 */
data class SellerEntityUiModel(
    val name: String? = ""
) {
    override fun toString(): String = "CheckoutShipmentsSellerEntityInnerUiModel(name=$name)"
}
