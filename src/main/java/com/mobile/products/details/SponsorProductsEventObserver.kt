/*
 * Observer that starts a sponsored-products fetch in the view model's scope whenever a SKU
 * arrives, sending results to the given LiveData.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import kotlinx.coroutines.launch

class SponsorProductsEventObserver(
    private val liveData: MediatorLiveData<Resource<SponsoredList>>,
    private val model: PdvViewModel
) :Function1<String,Unit>{
    override fun invoke(sku: String) {
        // Each SKU launches a new coroutine, and earlier launches are not cancelled here.
        model.viewModelScope.launch {
            model.fetchSponsorProductsEvent(sku,liveData)
        }
    }
}
