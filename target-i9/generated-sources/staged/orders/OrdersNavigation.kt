package orders

/**
 * Opens the orders list; implemented by JalroTorNavController.
 */
interface OrdersNavigation {
    fun navigateToOrders(fragmentDestiny: String?)
}
