package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.product.pojo.ProductRegular

internal class LastViewedCallback(
    private val viewModel: ProdsCatalogViewModel,
    private val data: MediatorLiveData<CatalogPageState>,
) : Function1<List<ProductRegular>, Unit> {
    override fun invoke(lastViewed: List<ProductRegular>) {
        // The argument is not read. Nothing is posted while the last viewed products are null,
        // and the list must be an ArrayList at runtime or the cast throws.
        viewModel._lastViewedResource.value?.let { products ->
            data.postValue(
                CatalogPageState.LastViewed(products as ArrayList<ProductRegular>),
            )
        }
    }
}
