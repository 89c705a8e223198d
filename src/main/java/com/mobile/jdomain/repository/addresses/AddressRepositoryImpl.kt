/*
 * Implements AddressRepository by passing each call to one CheckoutService request inside
 * performRequestData, with no state beyond the held data source.
 */
package com.mobile.jdomain.repository.addresses

import app.address.AddressRepository
import app.checkout6.CheckoutService
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.address.AddressRemoteDataSource

class AddressRepositoryImpl(addressDataSource: AddressRemoteDataSource) :
	AddressRepository {

	/**
	 * Typed as CheckoutService, so only that type's calls are reachable here; the address data
	 * source is accepted because it can be used as a CheckoutService.
	 */
	val remoteDataSource: CheckoutService = addressDataSource

	/**
	 * Passes the id to getCheckoutStep unchanged.
	 */
	override suspend fun setMultiStepAddresses(id: Int) = performRequestData {
		remoteDataSource.getCheckoutStep(
			id
		)
	}

	override suspend fun createAddress(addressData: Map<String, String>) = performRequestData {
		remoteDataSource.submitCheckoutStep(addressData)
	}

	override suspend fun getAddressList() = performRequestData {
		remoteDataSource.getAddressesList()
	}

	/**
	 * Edits go through updateCheckoutStep, while creation uses submitCheckoutStep; the map is sent
	 * as given.
	 */
	override suspend fun editAddress(addressData: Map<String, String>) = performRequestData {
		remoteDataSource.updateCheckoutStep(addressData)
	}

	override suspend fun getCreateAddressForm() = performRequestData {
		remoteDataSource.getForm()
	}

	override suspend fun getEditAddressForm(formData: Map<String, String>) = performRequestData {
		remoteDataSource.getCheckoutForm(formData)
	}

	override suspend fun getMultiStepAddresses() = performRequestData {
		remoteDataSource.getMultiStepAddresses()
	}
}
