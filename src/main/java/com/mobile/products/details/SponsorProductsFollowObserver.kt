/*
 * Observer that posts SponsorProductsEnabled, carrying the seller-follow state, when it receives
 * true and the loaded product page has a SKU.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData

class SponsorProductsFollowObserver(
    private val liveData: MediatorLiveData<ProductDetailsEvent>,
    private val model: PdvViewModel
):Function1<Boolean,Unit>{
    override fun invoke(p1: Boolean) {
        val productComplete = model.productDetailsPage.value?.resourceData?.data
        // A missing page, data or SKU returns early, and a false value posts nothing either.
        if(productComplete?.sku == null) return
        else if(p1){
            liveData.postValue(ProductDetailsEvent.SponsorProductsEnabled(model.isFollowingSeller))
        }
    }
}
