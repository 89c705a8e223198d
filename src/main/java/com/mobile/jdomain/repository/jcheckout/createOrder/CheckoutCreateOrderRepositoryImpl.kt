/*
 * Implements CheckoutCreateOrderContract by passing the cart id to the remote data source's
 * createOrder inside performRequestData.
 */
package com.mobile.jdomain.repository.jcheckout.createOrder

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.createOrders.CheckoutCreateOrderRemoteDataSource
import createorder.CheckoutCreateOrderContract

class CheckoutCreateOrderRepositoryImpl(
    private val checkoutCreateOrderDataSource: CheckoutCreateOrderRemoteDataSource
) : CheckoutCreateOrderContract {
    /**
     * The cart id is forwarded unchanged, and the return type is whatever performRequestData
     * yields for this block.
     */
    override suspend fun createOrder(cartId: String) = performRequestData {
        checkoutCreateOrderDataSource.createOrder(cartId)
    }
}
