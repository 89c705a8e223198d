/*
 * Watches the product request pair of SKU and enabled-region flag. For each request it launches a
 * fetch in the view model's scope on its dispatcher and posts every loaded state into the given
 * MediatorLiveData.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import kotlinx.coroutines.launch

class ProductDetailsPageObserver(
    private val data: MediatorLiveData<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded>,
    private val model: PdvViewModel
) : (Pair<String, Boolean>?) -> Unit {

    override fun invoke(productRequest: Pair<String, Boolean>?) {
        // A null request is ignored. Each non-null request starts a new coroutine, and nothing
        // here cancels an earlier fetch.
        productRequest?.let {
            model.viewModelScope.launch(model.dispatcher) {
                model.fetchProductComplete(
                    prodSku = productRequest.first,
                    findInEnabledRegion = productRequest.second,
                    authToken = model.authenticator.isAuthenticated(),
                    anonymousId = model.authenticator.getAnonymousId()
                ).collect { data.postValue(it) }
            }
        }
    }
}
