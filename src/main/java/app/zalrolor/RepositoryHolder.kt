/*
 * Stores whichever object its constructor received in value, typed as Any, so callers must cast
 * value back to the type they passed in.
 */
package app.zalrolor

import cart.CartService
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.orders.OrdersRepository
import com.mobile.jdomain.repository.stockreminder.StockReminderRepository
import java.util.concurrent.ConcurrentHashMap

// Holds one of several repositories, or an empty concurrent map when built without arguments
class RepositoryHolder {

    val value: Any

    constructor(ordersRepository: OrdersRepository) {
        value = ordersRepository
    }

    constructor(stockReminderRepository: StockReminderRepository) {
        value = stockReminderRepository
    }

    constructor(repository: CheckoutPaymentRepositoryImpl) {
        value = repository
    }

    constructor(repository: CartService) {
        value = repository
    }

    constructor() {
        // Each holder built without arguments gets its own map, so such holders share no entries.
        value = ConcurrentHashMap<Any, Any>()
    }
}
