package navigation

/**
 * Implementers report whether back is allowed and handle being dismissed.
 */
interface ScreenCallbacks {
    fun isBackAllowed(): Boolean
    fun onDismiss()
}
