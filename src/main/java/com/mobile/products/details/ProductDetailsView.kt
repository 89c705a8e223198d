package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.velrazo.VelraZoContract
import app.livedata.SingleEventLiveData
import app.slider.AbsolutePosition

/**
 * Extending the follow-seller presenter contract means any implementation also has to provide the
 * follow-seller operations.
 */
interface ProductDetailsView : VelraZoContract.VelraZoPresenter {
    val productTracking: AbsolutePosition?
    val productComplete: ProductComplete?
    val productDetailsState: MediatorLiveData<ProductDetailsEvent>
    val velraZoState: SingleEventLiveData<*>
    val favoriteState: MediatorLiveData<*>
    val lastViewedState: SingleEventLiveData<*>
    val simplesState: MediatorLiveData<ProductDetailsEvent>
    val reviewsState: MediatorLiveData<ProductDetailsEvent>
    val cartState: MediatorLiveData<ProductDetailsEvent>
    /**
     * Typed to UpdateCartCount only, unlike the other states, so observers need no cast to read
     * preCartStep or message.
     */
    val cartUpdateState: MediatorLiveData<ProductDetailsEvent.UpdateCartCount>
    val sponsorProductsState: MediatorLiveData<ProductDetailsEvent>
    val advertisingState: MediatorLiveData<*>
    val sellerFollowState: SingleEventLiveData<*>
    val lifecycleState: MutableLiveData<*>

    /**
     * Despite the parameter name, this takes the IncreaseQuantityCart event, which carries both
     * the cross-sell item and the quantity.
     */
    fun updateCartQuantity(crossSell: ProductDetailsEvent.IncreaseQuantityCart)
}
