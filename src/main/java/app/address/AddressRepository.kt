package app.address

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import kotlinx.coroutines.flow.Flow

/**
 * The customer's address book for the account and the old checkout. Every call returns a Flow of
 * loading and then the result; the list may wrap a null response, so callers must check for it.
 */
interface AddressRepository {
    suspend fun setMultiStepAddresses(id: Int): Flow<Resource<CheckoutStepObject>>
    suspend fun createAddress(addressData: Map<String, String>): Flow<Resource<CheckoutStepObject>>
    suspend fun getAddressList(): Flow<Resource<Addresses?>>
    suspend fun editAddress(addressData: Map<String, String>): Flow<Resource<CheckoutStepObject>>
    suspend fun getCreateAddressForm(): Flow<Resource<Form>>
    suspend fun getEditAddressForm(formData: Map<String, String>): Flow<Resource<Form>>
    suspend fun getMultiStepAddresses(): Flow<Resource<MultiStepAddresses>>
}
