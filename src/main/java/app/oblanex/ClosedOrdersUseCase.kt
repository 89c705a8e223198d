package app.oblanex

import app.orders.repository.OrdersRepository2

/**
 * Use case around one repository. The screens that hold it either call it, or reach the
 * repository's own operations through [repository]; the closed orders list calls it with a page.
 */
class ClosedOrdersUseCase(val repository: Any) {

    /** The closed orders on [page] (page 1 when null). */
    suspend operator fun invoke(page: Int?) = (repository as OrdersRepository2).fetchClosedOrders(page)
}
