package shippingapi

import checkout.model.OrderResponse
import com.mobile.jdomain.common.Resource
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import kotlinx.coroutines.flow.Flow

/** The shipping step of the new checkout: its sections and the customer's shipping choices. */
interface CheckoutShippingRepositoryApi {
    suspend fun getShippingSections(): Flow<Resource<OrderResponse>>

    suspend fun setShippingOptions(model: SelectedShippingOptionsModel): Flow<Resource<Unit>>
}
