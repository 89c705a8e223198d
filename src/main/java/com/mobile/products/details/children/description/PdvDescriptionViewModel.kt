/*
 * Holds what the description flow shares: getProductDescription reads the use case and sku, the
 * collector stores the product and posts loaded actions to the live data.
 */
package com.mobile.products.details.children.description

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.CoroutineDispatcher

class PdvDescriptionViewModel(
    val useCase: FetchProductCompleteUseCase,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Empty until set, and passed as is to fetchProductComplete.
     */
    var sku = ""

    var product = ProductComplete()

    val productLiveData: MediatorLiveData<ProductDescriptionAction> = MediatorLiveData()

}
