/*
 * Implements the cart service by handing each operation to a remote cart data source inside
 * performRequestData and returning the resulting Flow of Resource. A companion object builds one
 * shared instance from ApiClient's service on first access and reuses it afterwards. The methods
 * keep no state of their own; getCart and the product quantity methods yield CartResponse, the
 * rest CartActionResponse.
 */
package com.mobile.jdomain.repository.cart

import cart.CartService
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.cart.CartResponse
import network.ApiClient
import kotlinx.coroutines.flow.Flow

class CartRepositoryImpl(
    private val remoteDataSource: CartRemoteDataSource
) : CartService {

    companion object {
        /**
         * Holds the built repository; stays null until instance is first read.
         */
        private var cachedInstance: CartService? = null

        // Lazily created shared repository, guarded by double-checked locking
        val instance: CartService
            get() = cachedInstance ?: synchronized(CartService::class.java) {
                // Checked again inside the lock so a caller that waited behind the one building
                // the instance reuses it instead of creating a second.
                cachedInstance ?: run {
                    val remoteDataSource: CartRemoteDataSource =
                        CartRemoteDataSource(ApiClient.getInstance().service)
                    val consumerRepository = CartRepositoryImpl(remoteDataSource)
                    // apply stores the new repository in the cache and returns that same object as
                    // the getter's result.
                    consumerRepository.apply { cachedInstance = consumerRepository }
                }
            }
    }

    override suspend fun actionDecreaseQuantityCart(sku: String): Flow<Resource<CartActionResponse?>> {
        return performRequestData {
            // The sku argument is passed on as the cart item id.
            remoteDataSource.actionDecreaseQuantityCart(
                cartItemId = sku
            )
        }
    }

    override suspend fun actionIncreaseQuantityCart(sku: String): Flow<Resource<CartActionResponse?>> {
        return performRequestData { remoteDataSource.actionIncreaseQuantityCart(sku) }
    }

    override suspend fun addMultipleProductsToCart(skus: List<String>): Flow<Resource<CartActionResponse?>> {
        return performRequestData { remoteDataSource.addMultipleProductsToCart(skus) }
    }

    override suspend fun updateProductQuantityCart(
        sku: String,
        qty: String
    ): Flow<Resource<CartActionResponse?>> {
        // The quantity goes under the key "name", while the sku is a separate argument to
        // moveToWishlistFromCart.
        val params =
            mutableMapOf<String, String>(
                "name" to qty
            )
        return performRequestData { remoteDataSource.moveToWishlistFromCart(sku, params) }
    }

    override suspend fun addToCart(sku: String): Flow<Resource<CartActionResponse?>> {
        // The map repeats the sku under "simpleSku" alongside the sku argument itself.
        val params =
            mutableMapOf<String, String>(
                "simpleSku" to sku
            )
        return performRequestData { remoteDataSource.addProductToCart(sku, params) }
    }

    override suspend fun getCart(): Flow<Resource<CartResponse?>> {
        return performRequestData { remoteDataSource.getCart() }
    }

    /**
     * Unlike actionDecreaseQuantityCart, this variant yields a CartResponse rather than a
     * CartActionResponse.
     */
    override suspend fun productDecreaseQuantityCart(sku: String): Flow<Resource<CartResponse?>> {
        return performRequestData { remoteDataSource.productDecreaseQuantityCart(cartItemId = sku) }
    }

    override suspend fun productIncreaseQuantityCart(sku: String): Flow<Resource<CartResponse?>> {
        return performRequestData { remoteDataSource.productIncreaseQuantityCart(cartItemId = sku) }
    }

    override suspend fun removeProductFromCart(sku: String): Flow<Resource<CartActionResponse?>> {
        return performRequestData { remoteDataSource.removeProductFromCart(cartItemId = sku) }
    }
}
