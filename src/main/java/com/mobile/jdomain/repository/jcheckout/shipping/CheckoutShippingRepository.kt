/*
 * Forwards checkout shipping reads and writes to a sections data source, passing each call to
 * performRequestData as a lambda and keeping no state beyond that source.
 */
package com.mobile.jdomain.repository.jcheckout.shipping

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import shippingapi.CheckoutShippingRepositoryApi
import checkoutshipping.CheckoutShippingSectionsDataSource

class CheckoutShippingRepository(checkoutShippingSectionsDataSource: CheckoutShippingSectionsRemoteDataSource) :
    CheckoutShippingRepositoryApi {
    /**
     * Held as the interface type, so only the calls that interface declares are used here.
     */
    private val dataSource: CheckoutShippingSectionsDataSource = checkoutShippingSectionsDataSource

    override suspend fun getShippingSections() =
        performRequestData { dataSource.getShippingSections() }

    override suspend fun setShippingOptions(model: SelectedShippingOptionsModel) =
        performRequestData { dataSource.setShippingOptions(model) }
}
