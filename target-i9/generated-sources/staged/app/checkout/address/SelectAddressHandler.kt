package app.checkout.address

interface SelectAddressHandler {

    /**
     * Moves the single selected address to the given list position.
     */
    fun selectPosition(position: Int)
}
