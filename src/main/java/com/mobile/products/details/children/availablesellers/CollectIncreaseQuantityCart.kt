/*
 * Launches the increase-quantity request for one simple SKU in viewModelScope and feeds each
 * result to a CartQuantityFlowCollector bound to that SKU and product, so the work is cancelled
 * along with the view model.
 */
package com.mobile.products.details.children.availablesellers

import androidx.lifecycle.viewModelScope
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import kotlinx.coroutines.launch

fun AvailableSellersViewModel.handleIncreaseQuantityCart(
    sku: String,
    multiple: ProductMultiple
) {
    viewModelScope.launch {
        increaseQuantityCartUseCase.increaseQuantity(sku)
            .collect(
                CartQuantityFlowCollector(
                    viewModel = this@handleIncreaseQuantityCart,
                    sku = sku,
                    multiple = multiple
                )
            )
    }
}
