/*
 * Maps each last-viewed Resource to a screen state on lastViewedLiveData, or to an EmptyResult
 * action when the success carries no products.
 */
package com.mobile.jalrotor.lastviewed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.ValidProductList
import kotlinx.coroutines.flow.FlowCollector

class LastViewedModelFetchLastViewedCollector(
    private val viewModel: LastViewedModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when(value.status) {
            Resource.Status.SUCCESS -> {
                val productMultiples = (value.data as ValidProductList?)
                    ?.productMultiples

                // Null data, a null list and an empty list all count as empty, so a Loaded state
                // with zero items is never posted.
                if (productMultiples.isNullOrEmpty()) {
                    viewModel.setLastViewedListener(action = LastViewedAction.EmptyResult)
                } else {
                    // The fallback cannot apply here, since a non-empty list implies non-null
                    // data.
                    val product = (value.data as ValidProductList?) ?: ValidProductList()
                    viewModel.lastViewedLiveData.postValue(LastViewedState.LastViewedLoaded(product))
                }
            }
            // An error without a code is posted with code 1.
            Resource.Status.ERROR -> {
                // An error without a code shows the general error.
                viewModel.lastViewedLiveData.postValue(LastViewedState.LastViewedError(value.code ?: 1))
            }
            Resource.Status.LOADING -> {
                viewModel.lastViewedLiveData.postValue(LastViewedState.LastViewedLoading)
            }
            else -> {}
        }


    }

}
