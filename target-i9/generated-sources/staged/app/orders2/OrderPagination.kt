package app.orders2

import com.mobile.jdomain.model.orders.OrderPaginationModel

// The constructor argument is not used; both counters always start at 1.
class OrderPagination(ignored: Int = 0) {
    /**
     * Both counters start at 1, so before the first update the next page to fetch is 1.
     */
    var nextPage: Int = 1

    var totalPages: Int = 1

    /**
     * A null model or null fields fall back to 1: current page 3 gives nextPage 4, and a null
     * model gives nextPage 2.
     */
    fun updateFromModel(model: OrderPaginationModel?) {
        totalPages = model?.totalPages ?: 1
        nextPage = (model?.currentPage ?: 1) + 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPagination) return false

        if (nextPage != other.nextPage) return false
        if (totalPages != other.totalPages) return false

        return true
    }

    /**
     * Uses the same two counters as equals.
     */
    override fun hashCode(): Int {
        var result = nextPage.hashCode()
        result = 31 * result + totalPages.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrdersPagination(nextPage=$nextPage, totalPages=$totalPages)"
    }
}
