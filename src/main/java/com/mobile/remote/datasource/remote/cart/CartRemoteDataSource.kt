package com.mobile.remote.datasource.remote.cart

import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

/**
 * Each method wraps a single AigApiInterface call in safeApiCall, so every call yields a
 * BaseResponse.
 */
class CartRemoteDataSource(private val aigApiInterface: AigApiInterface) {

    /**
     * decrease quantity of an item in the cart
     *
     * @param cartItemId the id of the product object in the cart not the product id in the catalog
     */
    suspend fun actionDecreaseQuantityCart(cartItemId: String): BaseResponse<CartActionResponse?> {
        return safeApiCall { aigApiInterface.actionDecreaseQuantityCart(cartItemId) }
    }

    /**
     * increase the quantity of item in the cart
     *
     * @param cartItemId the id of the product object in the cart not the product id in the catalog
     */
    suspend fun actionIncreaseQuantityCart(cartItemId: String): BaseResponse<CartActionResponse?> {
        return safeApiCall { aigApiInterface.actionIncreaseQuantityCart(cartItemId) }
    }

    /**
     * The list goes to the API as given. Nothing here checks for an empty list or repeated
     * entries.
     */
    suspend fun addMultipleProductsToCart(products: List<String>): BaseResponse<CartActionResponse?> {
        return safeApiCall { aigApiInterface.addMultipleProductsToCart(products) }
    }

    suspend fun addProductToCart(
        cartItemId: String,
        params: Map<String, String>
    ): BaseResponse<CartActionResponse?> {
        // toMap copies params, so the caller changing its map afterwards cannot alter this
        // request.
        return safeApiCall { aigApiInterface.addProductToCart(cartItemId, params.toMap()) }
    }

    /**
     * Get Cart
     *
     */
    suspend fun getCart(): BaseResponse<CartResponse?> {
        return safeApiCall { aigApiInterface.getCart() }
    }

    /**
     * Move product to wishlist from the cart
     *
     * @param cartItemId    used for moving product to the wishlist
     * @param params        request parameters
     */
    suspend fun moveToWishlistFromCart(
        cartItemId: String,
        params: Map<String, String>
    ): BaseResponse<CartActionResponse?> {
        return safeApiCall { aigApiInterface.moveToWishlistFromCart(cartItemId, params.toMap()) }
    }

    /**
     * Unlike actionDecreaseQuantityCart, this returns CartResponse rather than CartActionResponse.
     * The same split holds for the increase pair below.
     */
    suspend fun productDecreaseQuantityCart(cartItemId: String): BaseResponse<CartResponse?> {
        return safeApiCall { aigApiInterface.productDecreaseQuantityCart(cartItemId) }
    }

    suspend fun productIncreaseQuantityCart(cartItemId: String): BaseResponse<CartResponse?> {
        return safeApiCall { aigApiInterface.productIncreaseQuantityCart(cartItemId) }
    }

    suspend fun removeProductFromCart(cartItemId: String): BaseResponse<CartActionResponse?> {
        return safeApiCall { aigApiInterface.removeProductFromCart(cartItemId) }
    }
}
