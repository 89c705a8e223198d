/*
 * Lists the states the addresses screen can be in: loading, success with possibly null addresses,
 * or an error carrying a response.
 */
package com.mobile.view.addresses.myaccountaddresses

import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.pojo.BaseResponse

sealed class MyAccountAddressesState {
    object Loading : MyAccountAddressesState()

    data class MyAccountAddressesSuccess(val addresses: Addresses?) :
        MyAccountAddressesState()

    data class MyAccountAddressesError(val response: BaseResponse<Addresses>) :
        MyAccountAddressesState()
}
