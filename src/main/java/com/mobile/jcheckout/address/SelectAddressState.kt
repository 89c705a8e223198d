/*
 * Screen states posted through LiveData. Loading holds the skeleton rows to draw, while Success
 * and Empty carry the latest merged response and are chosen by whether it lists any address.
 */
package com.mobile.jcheckout.address

import addresses.response.FetchAddressResponse
import app.checkout.skeleton.Ordering

sealed class SelectAddressState {
    data class Loading(val listOfSkeletons: List<Ordering>) : SelectAddressState()
    data class FetchAddressesSuccess(val fetchAddressResponse: FetchAddressResponse? = null) : SelectAddressState()
    data class FetchAddressesEmpty(val fetchAddressResponse: FetchAddressResponse? = null) : SelectAddressState()
}
