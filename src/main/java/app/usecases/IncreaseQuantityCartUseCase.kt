package app.usecases

import cart.CartService
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.sponsorproducts.TrackSponsorProductsUseCase
import com.mobile.newFramework.objects.cart.CartActionResponse
import kotlinx.coroutines.flow.Flow

/**
 * Adds one unit of a simple to the cart (the cart's "action" increase, which answers with the
 * changed product for tracking). The same holder also hands some view models another repository
 * they read back through [repository].
 */
class IncreaseQuantityCartUseCase(@JvmField val repository: Any) {

    suspend fun increaseQuantity(sku: String): Flow<Resource<CartActionResponse?>> =
        (repository as CartService).actionIncreaseQuantityCart(sku)

    /**
     * Sends a sponsored product's click tracking url, for the holder built over a
     * [TrackSponsorProductsUseCase] (the catalog's sponsored click tracking).
     */
    suspend operator fun invoke(url: String?) =
        (repository as TrackSponsorProductsUseCase).trackSponsorProducts(url)
}
