/*
 * Starts a sellers fetch for the SKU in viewModelScope and sets isLoading, then hands each emitted
 * resource to a new ResourceFlowCollector, which clears isLoading on success or error.
 */
package com.mobile.products.details.children.availablesellers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AvailableSellersViewModel.handleFetchAvailableSellers(sku: String) {
    viewModelScope.launch {
        isLoading = true
        fetchAvailableSellersUseCase.fetchAvailableSellers(sku)
            .collect(
                ResourceFlowCollector(
                    viewModel = this@handleFetchAvailableSellers,
                    sku = sku
                )
            )
    }
}
