/*
 * Flow collector that posts each sponsored-products resource to the supplied LiveData.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import kotlinx.coroutines.flow.FlowCollector

class SponsorProductsCollector(
    private val liveData: MediatorLiveData<Resource<SponsoredList>>,
    private val model: PdvViewModel
):FlowCollector<Resource<SponsoredList>> {
    override suspend fun emit(value: Resource<SponsoredList>) {
        // Recorded impressions are cleared on every emission, including loading and error
        // resources, so tracking restarts with each new result.
        model.trackSponsoredProductsImpression.impressions.clear()
        liveData.postValue(value)
    }
}
