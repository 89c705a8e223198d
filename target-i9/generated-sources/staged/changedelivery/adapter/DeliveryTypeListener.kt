package changedelivery.adapter

/**
 * Receives the value of the option the user checks, or "" when that value is null.
 */
fun interface DeliveryTypeListener {
    fun onDeliveryTypeSelected(value: String)
}
