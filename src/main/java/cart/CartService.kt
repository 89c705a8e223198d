package cart

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.cart.CartResponse
import kotlinx.coroutines.flow.Flow

/**
 * Every cart operation is suspending and returns a Flow of the request's Resource, so callers
 * collect the loading, success or error state of the cart or of the cart action.
 */
interface CartService {

    /**
     * Adds one product (its simple sku) to the cart.
     */
    suspend fun addToCart(sku: String): Flow<Resource<CartActionResponse?>>

    suspend fun addMultipleProductsToCart(skus: List<String>): Flow<Resource<CartActionResponse?>>

    /**
     * Moves the product to the wishlist; name is the product name the request carries.
     */
    suspend fun updateProductQuantityCart(sku: String, name: String): Flow<Resource<CartActionResponse?>>

    suspend fun getCart(): Flow<Resource<CartResponse?>>

    suspend fun removeProductFromCart(sku: String): Flow<Resource<CartActionResponse?>>
    suspend fun actionIncreaseQuantityCart(sku: String): Flow<Resource<CartActionResponse?>>
    suspend fun productIncreaseQuantityCart(sku: String): Flow<Resource<CartResponse?>>
    suspend fun actionDecreaseQuantityCart(sku: String): Flow<Resource<CartActionResponse?>>
    suspend fun productDecreaseQuantityCart(sku: String): Flow<Resource<CartResponse?>>
}
