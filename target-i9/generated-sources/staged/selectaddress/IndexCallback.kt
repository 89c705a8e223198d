package selectaddress

/**
 * Carries only a position index, so receivers must map it to items themselves.
 */
interface IndexCallback {
    fun onIndexSelected(index: Int)
}
