/*
 * Describes what an offers view model exposes: an offer list wrapped in Resource, one-shot results
 * of cart quantity increases, the available sellers state, and an entry point that takes seller
 * actions.
 */
package app.offers2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.OfferListObject
import com.mobile.products.details.children.availablesellers.AvailableSellersAction
import com.mobile.products.details.children.availablesellers.AvailableSellersState
import com.mobile.products.details.children.availablesellers.IncreaseQuantityCartResult

import app.livedata.SingleEventLiveData

interface OffersContract {

    fun getOffers(): MutableLiveData<Resource<OfferListObject>>


    fun getSellers(): SingleEventLiveData<IncreaseQuantityCartResult>
    fun selectSeller(action: AvailableSellersAction)
    fun getSellersState(): MediatorLiveData<AvailableSellersState>
}
