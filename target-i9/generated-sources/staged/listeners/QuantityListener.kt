package listeners

/**
 * Told the cart quantity that an add or remove button asks for.
 */
interface QuantityListener {
    fun onQuantityChanged(quantity: Int)
}
