/*
 * Declares the suspending server calls of the customer's address book, each answering with a
 * BaseResponse. Calls on one address take its Int id. The two form calls return a
 * MyAccountAddressForm to fill in. The create, edit, delete and default calls carry no payload, so
 * callers read only the response's outcome.
 */
package ul

import address.response.FetchAddressResponse
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The customer's address book: list, create, edit, delete and set the default address.
 */
interface AddressBookDataSource {
    suspend fun fetchAddresses(addressId: Int): BaseResponse<FetchAddressResponse>

    suspend fun deleteAddress(addressId: Int): BaseResponse<Unit>

    suspend fun makeDefaultAddress(addressId: Int): BaseResponse<Unit>

    suspend fun fetchCitiesByRegionId(regionId: String): BaseResponse<Cities>

    suspend fun fetchEditAddress(addressId: Int): BaseResponse<MyAccountAddressForm>

    suspend fun fetchCreateAddress(): BaseResponse<MyAccountAddressForm>

    suspend fun createAddress(submit: MyAccountAddressFormSubmit): BaseResponse<Unit>

    suspend fun editAddress(addressId: Int, submit: MyAccountAddressFormSubmit): BaseResponse<Unit>
}
