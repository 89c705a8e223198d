package cart

import kotlinx.coroutines.flow.Flow

/**
 * Every cart operation is suspending and returns a Flow of CartState, so callers collect the
 * resulting cart state rather than reading a single return value.
 */
interface CartService {

    suspend fun getCartState(cartId: String): Flow<CartState>

    suspend fun addMultipleProductsToCart(items: List<PurchasableItem>): Flow<CartState>
    suspend fun updateProductQuantityCart(cartItemId: String, quantity: String): Flow<CartState>

    suspend fun getCart(): Flow<CartState>

    suspend fun removeProductFromCart(cartItemId: String): Flow<CartState>
    suspend fun actionIncreaseQuantityCart(items: String): Flow<CartState>
    suspend fun productIncreaseQuantityCart(items: String): Flow<CartState>
    suspend fun actionDecreaseQuantityCart(items: String): Flow<CartState>
    suspend fun productDecreaseQuantityCart(items: String): Flow<CartState>
}
