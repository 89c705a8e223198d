/*
 * Results of loading the address form and its city list: a loading marker for each, and success
 * cases carrying a possibly null form model or city list.
 */
package com.mobile.jalrotor.addressbook.createaddress

import app.form.models.CreateAddressUiModel
import com.mobile.newFramework.objects.checkout.City

sealed class FetchAddressFormResult {
    object FetchAddressFormLoading : FetchAddressFormResult()
    object FetchCitiesLoading : FetchAddressFormResult()
    data class FetchAddressFormSuccess(val uiModel: CreateAddressUiModel?) : FetchAddressFormResult()
    data class FetchCitiesSuccess(val cities: ArrayList<City>?) : FetchAddressFormResult()
}
