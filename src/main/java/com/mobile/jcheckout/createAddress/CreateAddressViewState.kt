/*
 * Screen states for the create-address form, sealed so each render path is matched exhaustively. A
 * form fetch ends as either a nullable UI model or the failed Resource, and city lists arrive in a
 * state of their own.
 */
package com.mobile.jcheckout.createAddress

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.checkout.City
import app.checkout.form.JCheckoutCreateAddressUiModel as CheckoutCreateAddressUiModel
import app.checkout.skeleton.Ordering

sealed class CreateAddressViewState {

    object Initial : CreateAddressViewState()

    /**
     * Carries the Ordering items that describe which skeleton placeholders to show.
     */
    data class Loading(
        val listOfSkeletons: List<Ordering>
    ) : CreateAddressViewState()

    data class FetchAddressFormSuccess(val uiModel: CheckoutCreateAddressUiModel?) :
        CreateAddressViewState()

    data class FetchAddressFormError(val res: Resource<MyAccountAddressForm>) : CreateAddressViewState()

    /**
     * The list itself is nullable, so a success may carry no list at all.
     */
    data class FetchCitiesSuccess(val cities: ArrayList<City>?) :
        CreateAddressViewState()
}
