/*
 * Collects the environment config and, when recommendations are enabled, loads fallback "pdp"
 * recommendations for the current product and binds them as the viewed-together section. A
 * disabled config, an empty successful response and an error response each post
 * RefreshRecommendations to viewStateLive instead. A response that is neither success nor error
 * posts nothing. RecommendationsCollector is only another name for this class.
 */
package com.mobile.products.details

import app.config.entity.EnvironmentConfigEntity
import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import kotlinx.coroutines.flow.FlowCollector
import recommendations2.RecommendationsService

class ViewedTogetherCollector(
    private val model: PdvViewModel
):FlowCollector<EnvironmentConfigEntity?>{
    override suspend fun emit(value: EnvironmentConfigEntity?) {
        fetchRecommendations(value)
    }

    private suspend fun fetchRecommendations(isRemoteEnabled: EnvironmentConfigEntity?) {
        // Without a recommendations hash or with the product page turned off, only refresh
        if(isRemoteEnabled?.recommendationsHash.isNullOrEmpty() || isRemoteEnabled?.pdvEnabled != true){
            model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.RefreshRecommendations)
            return
        }
        // The SKU is read from the page at collection time, so with no loaded product an empty SKU
        // is still sent to the service.
        val sku = model.productDetailsPage.value?.resourceData?.data?.sku ?: ""
        // The cast requires the repository to be a RecommendationsService, and any other type
        // throws ClassCastException here.
        val response = (model.recommendationsViewedTogether.repository as RecommendationsService).getRecommendationsFallback(
            sku = sku,
            type = "pdp",

            )
        if (response.isSuccess){
            if (response.data?.products.isNullOrEmpty()) {
                model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.RefreshRecommendations)
            } else {
                val list = response.data
                if (list != null) {
                    // A null title becomes an empty string, and the bound products are marked as
                    // fallback.
                    val key = list.title ?: ""
                    model.viewStateLive.postValue(
                        ProductDetailsAction2.RecommendationBinding.BindViewedTogetherSection(
                            RecommendedProdsValidated(
                                title = key,
                                productsList= list.products,
                                isFallback=true
                            )
                        )
                    )
                }
            }
        }
        // This is checked separately rather than as an else of isSuccess, so a response that is
        // neither success nor error posts nothing.
        if(response.isError)
        {
            model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.RefreshRecommendations)
        }
    }
}

/** The name the viewed-together routine collects the config with. */
internal typealias RecommendationsCollector = ViewedTogetherCollector
