/*
 * Forwards each Loaded product fetch state to a MediatorLiveData with postValue, so a value posted
 * before the main thread dispatches can be replaced by a later one.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase.FetchProductCompleteState
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsCollector(
    private val data: MediatorLiveData<FetchProductCompleteState.Loaded>,
) : FlowCollector<FetchProductCompleteState.Loaded> {
    override suspend fun emit(value: FetchProductCompleteState.Loaded) {
        data.postValue(value)
    }

}
