package usecases

import app.orders.repository.OrdersRepository2

/**
 * Fetches the tracking status of one order from the orders repository.
 */
class UseCase(private val repository: OrdersRepository2) {

    suspend operator fun invoke(orderNumber: Long) = repository.fetchOrderStatus(orderNumber)
}
