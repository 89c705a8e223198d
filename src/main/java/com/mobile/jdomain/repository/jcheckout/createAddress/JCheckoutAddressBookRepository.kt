/*
 * Implements the checkout address-book repository by forwarding each create, edit and city-lookup
 * call to the remote data source, running every call inside performRequestData so all five methods
 * share one request wrapper.
 */
package com.mobile.jdomain.repository.jcheckout.createAddress

import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.remote.datasource.request.jcheckout.createAddress.JCheckoutAddressBookRemoteDataSource
import xf.AddressBookRepository

class JCheckoutAddressBookRepository(private val dataSource: JCheckoutAddressBookRemoteDataSource) :
    AddressBookRepository {

    override suspend fun fetchCreateAddress() = performRequestData {
        dataSource.fetchCreateAddress()
    }

    override suspend fun fetchEditAddress(addressId: Int) = performRequestData {
        dataSource.fetchEditAddress(addressId)
    }

    override suspend fun submitCreateAddress(submit: MyAccountAddressFormSubmit) = performRequestData {
        dataSource.createAddress(submit)
    }

    /**
     * The address id and the form submit are passed unchanged to the data source's editAddress.
     */
    override suspend fun submitEditAddress(addressId: Int, submit: MyAccountAddressFormSubmit) =
        performRequestData {
            dataSource.editAddress(addressId, submit)
        }

    /**
     * The region id is a String here, unlike the Int address ids, and goes to the data source
     * unchanged.
     */
    override suspend fun fetchCitiesByRegionId(regionId: String) = performRequestData {
        dataSource.fetchCitiesByRegionId(regionId)
    }
}
