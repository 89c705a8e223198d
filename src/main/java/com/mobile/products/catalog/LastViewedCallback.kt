package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class LastViewedCallback(
    private val viewModel: ProdsCatalogViewModel,
    private val data: MediatorLiveData<CatalogPageState>,
) : Function1<List<String>, Unit> {
    override fun invoke(formatIds: List<String>) {
        // The ids are ignored. Nothing is posted while lastViewedProducts is null, and the list
        // must be an ArrayList at runtime or the cast throws.
        viewModel.lastViewedProducts.value?.let { products ->
            data.postValue(
                CatalogPageState.LastViewed(products as ArrayList<ProductRegular>),
            )
        }
    }
}
