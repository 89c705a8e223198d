/*
 * Observer that posts SponsorProductsEnabled once the product has loaded successfully while the
 * sponsor trigger is true.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase

class SponsorProductsTriggerObserver(
    private val liveData: MediatorLiveData<ProductDetailsEvent>,
    private val model: PdvViewModel
) :Function1<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded,Unit>{
    override fun invoke(p1: FetchProductCompleteUseCase.FetchProductCompleteState.Loaded) {
        // A success without a SKU stops here. A non-success result passes this check but fails the
        // next one, so only a success with a SKU and a trigger of true posts. A null trigger posts
        // nothing.
        if(p1.resourceData.isSuccess && p1.resourceData.data?.sku == null) return
        else if(model.sponsorProductsTrigger.value  == true && p1.resourceData.isSuccess){
            liveData.postValue(ProductDetailsEvent.SponsorProductsEnabled(model.isFollowingSeller))
        }
    }
}
