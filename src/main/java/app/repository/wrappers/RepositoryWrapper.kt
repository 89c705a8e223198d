package app.repository.wrappers

import cart.CartService
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.jdomain.repository.pickup.PickupRepository
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import com.mobile.remote.datasource.local.StoreRatingLocalDataSource
import productflow.ProductFlowApi

// kind tells which of the constructor types the wrapped repository is
class RepositoryWrapper private constructor(@JvmField val kind: Int, @JvmField val repository: Any) {

    /**
     * The kind codes are fixed per constructor: 0 open orders, 1 store rating, 2 cart, 3 shipping,
     * 4 pickup, 5 vouchers.
     */
    constructor(repository: StoreRatingLocalDataSource) : this(1, repository)

    constructor(repository: OpenOrdersContract) : this(0, repository)

    constructor(repository: CartService) : this(2, repository)

    constructor(repository: CheckoutShippingRepository) : this(3, repository)

    constructor(repository: PickupRepository) : this(4, repository)

    constructor(repository: VouchersRepository) : this(5, repository)

    /**
     * Only kind 2 removes from the cart. Every other kind casts repository to ProductFlowApi and
     * throws ClassCastException if it is not one.
     */
    suspend fun removeItem(sku: String): Any? = when (kind) {
        2 -> (repository as CartService).removeProductFromCart(sku)
        else -> (repository as ProductFlowApi).fetchBySku(sku)
    }
}
