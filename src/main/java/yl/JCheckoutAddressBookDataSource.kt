/*
 * Declares the suspending server calls for adding or editing a delivery address during checkout.
 * The fetch calls return a MyAccountAddressForm, the submissions send a MyAccountAddressFormSubmit
 * and answer without payload, and cities are looked up by a String region id.
 */
package yl

import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse

/**
 * Creating and editing a delivery address inside the new checkout.
 */
interface JCheckoutAddressBookDataSource {
    suspend fun fetchCreateAddress(): BaseResponse<MyAccountAddressForm>

    suspend fun createAddress(submit: MyAccountAddressFormSubmit): BaseResponse<Unit>

    suspend fun fetchEditAddress(id: Int): BaseResponse<MyAccountAddressForm>

    suspend fun editAddress(id: Int, submit: MyAccountAddressFormSubmit): BaseResponse<Unit>

    suspend fun fetchCitiesByRegionId(regionId: String): BaseResponse<Cities>
}
