package app.checkout.ui2

/**
 * Invoked when the address section's change button is clicked.
 */
interface AddressActionListener {
    fun onAddressAction()
}
