package checkoutshipping

import checkout.model.OrderResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel

/**
 * The shipping step of the new checkout and the customer's choice of delivery.
 */
interface CheckoutShippingSectionsDataSource {
    suspend fun getShippingSections(): BaseResponse<OrderResponse>

    suspend fun setShippingOptions(model: SelectedShippingOptionsModel): BaseResponse<Unit>
}
