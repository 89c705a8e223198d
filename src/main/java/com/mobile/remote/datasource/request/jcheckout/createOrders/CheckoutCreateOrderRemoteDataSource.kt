/*
 * Creates an order for a given checkout total by sending the stored advertising ID and a
 * CreateOrderModel built from the total to the API service, all inside one safeApiCall block.
 */
package com.mobile.remote.datasource.request.jcheckout.createOrders

import checkoutmodel.CartWidgetUpdater
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.model.jcheckout.summary.CreateOrderModel
import kotlinx.coroutines.flow.first
import ordersource.OpenOrdersContract

class CheckoutCreateOrderRemoteDataSource(
    private val service: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : OpenOrdersContract {
    override suspend fun createOrder(
        total: String,
    ): BaseResponse<CartWidgetUpdater> =
        safeApiCall {
            // first() takes a single value from the preference flow and stops collecting, so each
            // order reads the ID afresh instead of observing it.
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.createOrder(advertisingId, CreateOrderModel(total))
        }
}
