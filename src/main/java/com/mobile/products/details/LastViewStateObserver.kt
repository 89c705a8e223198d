/*
 * Observer that turns the last-viewed product list into events: an empty list clears the section,
 * otherwise the view model's current recentlyViewedProductsView is posted.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData

class LastViewStateObserver(
    private val liveData: MediatorLiveData<ProductDetailsEvent>,
    private val model: PdvViewModel,
):Function1<List<ProductView>,Unit>{
    override fun invoke(p1: List<ProductView>) {
        if(p1.isEmpty())
        {
            liveData.postValue(ProductDetailsEvent.LastViewedEvent.ClearLastViewed)
        }
        else{
            // The posted payload comes from the view model, not p1, and nothing is posted while
            // that value is null.
            model.recentlyViewedProductsView.value?.let {
                liveData.postValue(ProductDetailsEvent.LastViewedEvent.InsertOrUpdateLastViewed(it))
            }
        }
    }
}
