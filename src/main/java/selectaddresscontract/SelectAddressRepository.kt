package selectaddresscontract

import addresses.response.FetchAddressResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/** The customer's addresses in the new checkout and the choice of the delivery address. */
interface SelectAddressRepository {
    suspend fun fetchAddresses(cartId: Int): Flow<Resource<FetchAddressResponse>>

    suspend fun submitSelectedAddresses(addressId: Int): Flow<Resource<Unit>>
}
