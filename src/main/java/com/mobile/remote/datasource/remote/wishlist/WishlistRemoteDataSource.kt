/*
 * Sends wishlist add, fetch and remove requests to aigApi, with each call run through safeApiCall.
 */
package com.mobile.remote.datasource.remote.wishlist

import com.mobile.newFramework.objects.wishlist.WishList
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class WishlistRemoteDataSource(private val aigApi: AigApiInterface) {

    suspend fun addToWishList(requestMap: Map<String, String>): BaseResponse<WishList> {
        return safeApiCall { aigApi.addToWishlist(requestMap) }
    }

    /**
     * The return type is inferred from safeApiCall and aigApi.getWishList, unlike addToWishList,
     * which declares it.
     */
    suspend fun getWishList(page: Int) = safeApiCall { aigApi.getWishList(page) }

    suspend fun removeFromWishList(sku: String) = safeApiCall { aigApi.removeFromWishlist(sku) }
}
