/*
 * Serves address-book operations for the account screens by running each matching call on the
 * injected data source inside performRequestData, so every method returns whatever that wrapper
 * produces for its block.
 */
package com.mobile.jdomain.repository.addressbook

import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.remote.datasource.request.addressbook.MyAccountAddressBookRemoteDataSource
import repositories.AddressBookRepositoryApi
import ul.AddressBookDataSource

class AddressBookRepository(dataSource: MyAccountAddressBookRemoteDataSource) : AddressBookRepositoryApi {

    /**
     * The remote source is kept under the AddressBookDataSource type, so only members of that type
     * can be called here.
     */
    private val dataSource: AddressBookDataSource = dataSource

    override suspend fun fetchEditAddress(addressId: Int) = performRequestData {
        dataSource.fetchEditAddress(addressId = addressId)
    }

    /**
     * The address id is passed on as given; how the source uses it is left to the source.
     */
    override suspend fun fetchAddresses(addressId: Int) = performRequestData {
        dataSource.fetchAddresses(addressId)
    }

    override suspend fun fetchCitiesByRegionId(region: String) = performRequestData {
        dataSource.fetchCitiesByRegionId(region)
    }

    override suspend fun fetchCreateAddress() = performRequestData {
        dataSource.fetchCreateAddress()
    }

    /**
     * Create and edit submit the same form type; edit also passes the id of the address to change.
     */
    override suspend fun submitCreateAddress(submit: MyAccountAddressFormSubmit) = performRequestData {
        dataSource.createAddress(submit)
    }

    override suspend fun submitEditAddress(addressId: Int, submit: MyAccountAddressFormSubmit) = performRequestData {
        dataSource.editAddress(addressId, submit)
    }

    override suspend fun deleteAddress(addressId: Int) = performRequestData {
        dataSource.deleteAddress(addressId = addressId)
    }

    override suspend fun makeDefaultAddress(addressId: Int) = performRequestData {
        dataSource.makeDefaultAddress(addressId)
    }
}
