package com.mobile.jdomain.repository.jcheckout.address

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.address.SelectAddressRemoteDataSource
import kotlinx.coroutines.flow.Flow
import selectaddresscontract.SelectAddressRepository

/**
 * Each method wraps one data-source call in performRequestData and passes its Int argument through
 * unchecked.
 */
internal class SelectAddressRepositoryImpl(
    private val selectAddressDataSource: SelectAddressRemoteDataSource
) : SelectAddressRepository {

    override suspend fun fetchAddresses(cartId: Int): Flow<SelectAddressResponse?> =
        performRequestData {
            selectAddressDataSource.fetchAddresses(cartId)
        }

    /**
     * Keyed by address id, not cart id; the emitted value may be null.
     */
    override suspend fun submitSelectedAddresses(addressId: Int): Flow<AddressResponseShippingDetails?> =
        performRequestData {
            selectAddressDataSource.submitSelectedAddresses(addressId)
        }

}
