package checkout.api2

import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The delivery step of the older checkout: read it, and choose the shipping option (with the
 * pickup station and package consolidation).
 */
interface ShippingApi {

    /**
     * Fetches the multi-step shipping data.
     */
    suspend fun getMultiStepShipping(): BaseResponse<MultiStepShipping>

    /**
     * Select a shipping option. The continuation is passed before the async flag.
     */
    suspend fun selectShippingType(
        shippingOptionId: String,
        ralreTixId: String?,
        consolidatePackage: Boolean
    ): BaseResponse<MultiStepShipping>
}
