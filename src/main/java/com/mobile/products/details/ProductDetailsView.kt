/*
 * Declares what a product detail presenter exposes to its screen. Most state comes as
 * MediatorLiveData streams of ProductDetailsEvent, split by concern: product, cart, last viewed,
 * favorite, sponsor products and advertising. Three SingleEventLiveData streams carry
 * ProductDetailsAction2 values. The screen observes these streams, sends its input through
 * handleAction and can read the current product with getProductComplete.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.velrazo.VelraZoContract
import app.livedata.SingleEventLiveData
import app.slider.AbsolutePosition

interface ProductDetailsView : VelraZoContract.VelraZoPresenter {
    /** The gallery's current image position. */
    val galleryState: AbsolutePosition
    /** Every product load (product, configuration and live chat settings). */
    val favoriteState: MediatorLiveData<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded>
    val productDetailsState: MediatorLiveData<ProductDetailsEvent>
    val velraZoState: SingleEventLiveData<ProductDetailsAction2>
    val singleEventsView: SingleEventLiveData<ProductDetailsAction2>
    val bundleEventsView: SingleEventLiveData<ProductDetailsAction2>
    val cartState: MediatorLiveData<ProductDetailsEvent>
    /**
     * Typed to UpdateCartCount alone, so observers read preCartStep and message without casting,
     * unlike cartState.
     */
    val cartUpdateState: MediatorLiveData<ProductDetailsEvent.UpdateCartCount>
    val lastViewedState: MediatorLiveData<ProductDetailsEvent>
    val favoriteProductState: MediatorLiveData<ProductDetailsEvent>
    val sponsorProductsState: MediatorLiveData<ProductDetailsEvent>
    val advertisingState: MediatorLiveData<ProductDetailsEvent>
    val lifecycleState: MutableLiveData<Boolean>

    /** The product of the last refresh, or null before one. */
    fun getProductComplete(): ProductComplete?

    fun handleAction(action: ProductDetailsAction)
}
