package adapters

/**
 * A list of addresses that shows, on the chosen address, that the checkout step is loading.
 */
interface AddressViewModel {
    fun setLoadingState(value: Boolean)
}
