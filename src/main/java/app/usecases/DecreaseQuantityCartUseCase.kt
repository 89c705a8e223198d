package app.usecases

import cart.CartService
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import kotlinx.coroutines.flow.Flow

/**
 * Removes one unit of a simple from the cart (the cart's "action" decrease, which answers with
 * the changed cart for tracking); the counterpart of [IncreaseQuantityCartUseCase].
 */
class DecreaseQuantityCartUseCase(@JvmField val repository: Any) {

    suspend fun decreaseQuantity(sku: String): Flow<Resource<CartActionResponse?>> =
        (repository as CartService).actionDecreaseQuantityCart(sku)
}
