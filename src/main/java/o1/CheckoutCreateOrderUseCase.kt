package o1

import com.mobile.jdomain.repository.jcheckout.createOrder.CheckoutCreateOrderRepositoryImpl

/**
 * Places the order for the cart total shown on the summary.
 */
class CheckoutCreateOrderUseCase(private val repository: CheckoutCreateOrderRepositoryImpl) {

    suspend fun createOrder(total: String) = repository.createOrder(total)
}
