package xl

import addresses.response.FetchAddressResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The delivery address choice of the new checkout.
 */
interface SelectAddressRemoteSource {
    suspend fun fetchAddresses(page: Int): BaseResponse<FetchAddressResponse>

    suspend fun submitSelectedAddresses(addressId: Int): BaseResponse<Unit>
}
