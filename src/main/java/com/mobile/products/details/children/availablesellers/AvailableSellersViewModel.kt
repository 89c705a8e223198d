/*
 * Holds the live-data streams behind a seller list: one for offers, one for seller state and one
 * for add-to-cart results. It turns each AvailableSellersAction into coroutine work on the
 * injected dispatcher. Fetches are gated by the isLoading flag and by the pagination held in
 * fetchAvailableSellersUseCase. retry re-sends a fetch for currentSku through the same gate.
 */
package com.mobile.products.details.children.availablesellers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecases.IncreaseQuantityCartUseCase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.pdv.children.FetchAvailableSellersUseCase
import com.mobile.newFramework.objects.product.OfferListObject
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.offers2.OffersContract
import app.ui.state.DataState

class AvailableSellersViewModel(private val dispatcher: CoroutineDispatcher,
                                internal val appTracker: AppTracker,
                                internal val fetchAvailableSellersUseCase: FetchAvailableSellersUseCase,
                                internal val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase
                                ) : ViewModel(), DataState, OffersContract {

    internal var isLoading: Boolean = false
    internal val offerListLiveData = MutableLiveData<Resource<OfferListObject>>()
    internal val sellersLiveData: MediatorLiveData<AvailableSellersState> = MediatorLiveData()

    internal val eventsLiveData: SingleEventLiveData<IncreaseQuantityCartResult> = SingleEventLiveData()
    internal var currentSku: String = ""

    override fun getOffers(): MutableLiveData<Resource<OfferListObject>> {
        return offerListLiveData
    }

    /**
     * Despite its name, this returns the add-to-cart result events, not the seller state;
     * getSellersState returns that.
     */
    override fun getSellers(): SingleEventLiveData<IncreaseQuantityCartResult> {
        return eventsLiveData
    }

    override fun getSellersState(): MediatorLiveData<AvailableSellersState> {
        return sellersLiveData
    }

    override fun selectSeller(action: AvailableSellersAction) {
        when (action) {
            is AvailableSellersAction.FetchAvailableSellers -> {
                // A null sku in the action falls back to currentSku, so a fetch never runs with a
                // null sku.
                val sku = action.sku ?: currentSku
                // No pagination yet counts as more pages, so the first page can load. With
                // currentPage 2 and totalPages 3 this is true; with 3 and 3 it is false. A null
                // totalPages becomes -1 and a null currentPage becomes 1, so a null totalPages
                // always stops the fetch.
                val hasMore = fetchAvailableSellersUseCase.pagination == null ||
                        (fetchAvailableSellersUseCase.pagination?.currentPage ?: 1) < (fetchAvailableSellersUseCase.pagination?.totalPages ?: -1)
                val isNotLoading = !isLoading
                // A fetch starts only while isLoading is false and more pages remain; it is marked
                // loading at once, so a second request before the fetch runs starts none.
                if (hasMore && isNotLoading) {
                    isLoading = true
                    viewModelScope.launch(dispatcher) {
                        handleFetchAvailableSellers(sku)
                    }
                }
            }
            is AvailableSellersAction.OnAddToCart -> {
                // Without a chosen simple variation nothing is launched. The product is only sent
                // back as a SelectSimpleVariation event.
                if (!action.product.hasSelectedSimpleVariation()) {
                    eventsLiveData.postValue(IncreaseQuantityCartResult.SelectSimpleVariation(action.product))
                } else {
                    // The product and simpleSku are read into locals before the coroutine starts,
                    // and the coroutine uses those values.
                    val product = action.product
                    val simpleSku = action.simpleSku
                    viewModelScope.launch(dispatcher) {
                        handleIncreaseQuantityCart(simpleSku, product)
                    }
                }
            }
        }
    }

    /**
     * The hasMore and isLoading checks in selectSeller still apply, so retry does nothing while a
     * fetch is marked loading or once the last page is reached.
     */
    override fun retry() {
        selectSeller(AvailableSellersAction.FetchAvailableSellers(currentSku))
    }

}
