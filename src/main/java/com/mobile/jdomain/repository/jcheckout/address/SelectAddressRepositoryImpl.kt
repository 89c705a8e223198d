/*
 * Serves SelectAddressRepository with two remote calls that share no state, each wrapped by
 * performRequestData into a Flow of Resource: one loads the addresses for a cart and the other
 * submits a chosen address.
 */
package com.mobile.jdomain.repository.jcheckout.address

import addresses.response.FetchAddressResponse
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.address.SelectAddressRemoteDataSource
import kotlinx.coroutines.flow.Flow
import selectaddresscontract.SelectAddressRepository

class SelectAddressRepositoryImpl(
    private val selectAddressDataSource: SelectAddressRemoteDataSource
) : SelectAddressRepository {

    /**
     * The cart id is forwarded to the data source unchanged.
     */
    override suspend fun fetchAddresses(cartId: Int): Flow<Resource<FetchAddressResponse>> =
        performRequestData {
            selectAddressDataSource.fetchAddresses(cartId)
        }

    /**
     * The result type carries Unit, so no response data reaches callers beyond the Resource
     * wrapper itself.
     */
    override suspend fun submitSelectedAddresses(addressId: Int): Flow<Resource<Unit>> =
        performRequestData {
            selectAddressDataSource.submitSelectedAddresses(addressId)
        }

}
