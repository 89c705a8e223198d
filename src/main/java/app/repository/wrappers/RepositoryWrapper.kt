package app.repository.wrappers

import cart.CartService
import categories.CategoryRepository
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository
import com.mobile.jdomain.repository.pickup.PickupRepository
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import com.mobile.newFramework.objects.wishlist.WishList
import com.mobile.remote.datasource.local.StoreRatingLocalDataSource
import kotlinx.coroutines.flow.Flow
import ordersource.OpenOrdersContract
import productflow.ProductFlowApi
import wishlist.WishlistRepository

// kind tells which of the constructor types the wrapped repository is
class RepositoryWrapper private constructor(@JvmField val kind: Int, @JvmField val repository: Any) {

    /**
     * The kind codes are fixed per constructor: 0 open orders, 1 store rating, 2 cart, 3 shipping,
     * 4 pickup, 5 vouchers, 6 wishlist, 7 categories, 8 checkout vouchers.
     */
    constructor(repository: StoreRatingLocalDataSource) : this(1, repository)

    constructor(repository: OpenOrdersContract) : this(0, repository)

    constructor(repository: CartService) : this(2, repository)

    constructor(repository: CheckoutShippingRepository) : this(3, repository)

    constructor(repository: PickupRepository) : this(4, repository)

    internal constructor(repository: VouchersRepository) : this(5, repository)

    constructor(wishListRepository: WishlistRepository) : this(6, wishListRepository)

    constructor(categoryRepository: CategoryRepository) : this(7, categoryRepository)

    constructor(repository: CheckoutVouchersRepository) : this(8, repository)

    /**
     * Takes the product off the wishlist when isWishListed is true, else puts it on (kind 6).
     */
    suspend fun toggleWishlistItem(sku: String, name: String?, isWishListed: Boolean?): Flow<Resource<out WishList?>> {
        val wishlist = repository as WishlistRepository
        return if (isWishListed == true) wishlist.removeFromWishlist(sku) else wishlist.addToWishlist(sku, name.orEmpty())
    }

    /**
     * Only kind 2 removes from the cart. Every other kind casts repository to ProductFlowApi and
     * throws ClassCastException if it is not one.
     */
    suspend fun removeItem(sku: String): Any? = when (kind) {
        2 -> (repository as CartService).removeProductFromCart(sku)
        else -> (repository as ProductFlowApi).fetchBySku(sku)
    }
}
