package xf

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import kotlinx.coroutines.flow.Flow

/** The address form of the new checkout: its fields, creating or editing an address, and the cities of a region. */
interface AddressBookRepository {
    suspend fun fetchCreateAddress(): Flow<Resource<MyAccountAddressForm>>

    suspend fun fetchEditAddress(addressId: Int): Flow<Resource<MyAccountAddressForm>>

    suspend fun submitCreateAddress(submit: MyAccountAddressFormSubmit): Flow<Resource<Unit>>

    suspend fun submitEditAddress(addressId: Int, submit: MyAccountAddressFormSubmit): Flow<Resource<Unit>>

    suspend fun fetchCitiesByRegionId(regionId: String): Flow<Resource<Cities>>
}
