package checkout.api2

import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.pojo.BaseResponse
import kotlin.coroutines.Continuation

/**
 * getMultiStepShipping suspends, while selectShippingType takes its continuation as a parameter
 * and returns an untyped result.
 */
interface ShippingApi {

    /**
     * Fetches the multi-step shipping data.
     */
    suspend fun getMultiStepShipping(): BaseResponse<MultiStepShipping>

    /**
     * Select a shipping option. The continuation is passed before the async flag.
     */
    fun selectShippingType(
        shipmentId: String,
        shippingType: String,
        continuation: Continuation<*>,
        async: Boolean
    ): Any?
}
