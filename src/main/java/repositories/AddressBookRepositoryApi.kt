/*
 * Suspending calls over the address book, each returning a Flow of Resource: forms to read, create
 * and edit addresses, deletion, setting the default, and the cities of a region for the form.
 */
package repositories

import address.response.FetchAddressResponse
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import kotlinx.coroutines.flow.Flow

/**
 * The customer's address book as the account screens use it: each call emits loading, then the
 * result.
 */
interface AddressBookRepositoryApi {
    suspend fun fetchEditAddress(addressId: Int): Flow<Resource<MyAccountAddressForm>>

    suspend fun fetchAddresses(addressId: Int): Flow<Resource<FetchAddressResponse>>

    /**
     * The region is passed as a String, unlike the Int address ids.
     */
    suspend fun fetchCitiesByRegionId(region: String): Flow<Resource<Cities>>

    suspend fun fetchCreateAddress(): Flow<Resource<MyAccountAddressForm>>

    /**
     * Writes return Resource<Unit>, so their success carries only the state, no data.
     */
    suspend fun submitCreateAddress(submit: MyAccountAddressFormSubmit): Flow<Resource<Unit>>

    suspend fun submitEditAddress(addressId: Int, submit: MyAccountAddressFormSubmit): Flow<Resource<Unit>>

    suspend fun deleteAddress(addressId: Int): Flow<Resource<Unit>>

    suspend fun makeDefaultAddress(addressId: Int): Flow<Resource<Unit>>
}
