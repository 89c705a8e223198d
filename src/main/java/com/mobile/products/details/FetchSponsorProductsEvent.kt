/*
 * Fetches sponsored products for a SKU and passes each emitted resource to a
 * SponsorProductsCollector, which posts it into the given LiveData.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.flow.first

suspend fun PdvViewModel.fetchSponsorProductsEvent(
    sku: String,
    resultData: MediatorLiveData<Resource<SponsoredList>>
){
    // first() takes one current advertising ID value and stops collecting, so each call fetches
    // once.
    val adsId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
    fetchSponsoredProducts.repository
        .getSponsoredProducts(sku,adsId)
        .collect(SponsorProductsCollector(resultData, this@fetchSponsorProductsEvent))
}
