/*
 * Wraps each remote wishlist call in performRequestData to get a Flow of Resource results, and
 * keeps the shared SKU set in StringSetStore in step with successful responses. The store is
 * updated inside onEach, so it changes only while a caller collects the returned flow. Failed or
 * non-success emissions never touch it.
 */
package com.mobile.jdomain.repository.wishlist

import app.analytics.StringSetStore
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.wishlist.WishList
import com.mobile.remote.datasource.remote.wishlist.WishlistRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import wishlist.WishlistRepository

class WishListRepository(
    private val wishlistRemoteDataSource: WishlistRemoteDataSource
) : WishlistRepository {

    override suspend fun getWishlist(wishlistId: Int): Flow<Resource<WishList?>> {
        return performRequestData { wishlistRemoteDataSource.getWishList(wishlistId) }
            .onEach { apiResult ->
                if (apiResult.isSuccess()) {
                    // Only replace the cached SKUs when the response carries a product list
                    val products = apiResult.data?.products
                    if (products != null) {
                        // Builds a new set rather than merging, so SKUs no longer in the server
                        // list drop out. Duplicate SKUs collapse into one entry.
                        StringSetStore.stringSet = products.mapTo(HashSet()) { it.sku }
                    }
                }
            }
    }

    override suspend fun addToWishlist(
        configSku: String,
        name: String,
    ): Flow<Resource<WishList?>> {
        val payLoad = mapOf(
            "configSku" to configSku,
            "name" to name,
        )
        return performRequestData<WishList?> { wishlistRemoteDataSource.addToWishList(payLoad) }
            .onEach { apiResult ->
                if (apiResult.isSuccess()) {
                    // Adds the requested SKU, not one read from the response body, so the set does
                    // not depend on what the returned list contains.
                    StringSetStore.addString(configSku)
                }
            }
    }

    override suspend fun removeFromWishlist(configSku: String): Flow<Resource<WishList?>> {
        return performRequestData { wishlistRemoteDataSource.removeFromWishList(configSku) }
            .onEach { apiResult ->
                if (apiResult.isSuccess()) {
                    // Removes the requested SKU on success, as the add path does.
                    StringSetStore.removeString(configSku)
                }
            }
    }
}
