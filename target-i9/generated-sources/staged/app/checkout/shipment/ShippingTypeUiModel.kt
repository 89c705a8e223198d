package app.checkout.shipment

/**
 * id is the only field that cannot be null.
 */
data class ShippingTypeUiModel(
    val id: String,
    val name: String?,
    val date: String?,
    val price: Double?,
    val unavailable: Boolean?,
    val selected: Boolean?,
    val value: String?
) {
    /**
     * The printed class name differs from this class's name.
     */
    override fun toString(): String =
        "CheckoutShipmentsShippingTypesInnerUiModel(id=$id, name=$name, date=$date, price=$price" +
            ", unavailable=$unavailable, selected=$selected, value=$value)"
}
