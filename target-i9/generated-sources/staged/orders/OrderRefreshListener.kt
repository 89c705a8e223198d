package orders

/**
 * Implemented by the activity that holds the order screens, so that a finished cancellation makes
 * them reload.
 */
interface OrderRefreshListener {
    fun refreshOrderFragments()
}
