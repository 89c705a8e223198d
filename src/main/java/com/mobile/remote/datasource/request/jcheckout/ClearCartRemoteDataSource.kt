/*
 * Clears the checkout cart remotely by forwarding one call to the API interface's
 * checkoutClearCart, wrapped in safeApiCall.
 */
package com.mobile.remote.datasource.request.jcheckout

import cm.RemoteDataSourceBase
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class ClearCartRemoteDataSource(private val aigApiInterface: AigApiInterface) : RemoteDataSourceBase {

    /**
     * Returns BaseResponse<Void>, so callers read only the wrapper, since no typed cart data is
     * declared.
     */
    override suspend fun clearCart(): BaseResponse<Void> = safeApiCall { aigApiInterface.checkoutClearCart() }
}
