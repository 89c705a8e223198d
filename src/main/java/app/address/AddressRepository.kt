package app.address

import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow of ResultWrapper. Create and update may wrap a null response, so
 * callers must check for it.
 */
interface AddressRepository {
    suspend fun getAddressById(entityId : Int) : Flow<ResultWrapper<AddressEntity>>
    suspend fun createAddress(requestParams : Map<String,String>) : Flow<ResultWrapper<ResponseAddEditAddress?>>
    suspend fun getAddresses( ) : Flow<ResultWrapper<CustomerAddressList?>>
    suspend fun updateAddress(requestParams : Map<String,String> ) : Flow<ResultWrapper<ResponseAddEditAddress?>>
    suspend fun getCreateAddressForm() : Flow<ResultWrapper<Map<String,AddressFormField?>>>
    suspend fun getEditAddressForm(params: Map<String, String>) : Flow<ResultWrapper<Map<String,AddressFormField?>>>
    suspend fun getMultiStepAddresses() : Flow<ResultWrapper<ArrayList<AddressEntity>>>
}
