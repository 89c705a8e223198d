/*
 * Decides, for each emitted environment configuration, whether the displayed product shows
 * bought-together recommendations. A missing hash or a disabled flag clears them. Otherwise the
 * service is asked for the product's SKU in the "pdp" context: a non-empty product list binds the
 * section, and an empty list or an error clears it. Every result goes to the view model's
 * view-state.
 */
package com.mobile.products.details

import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import app.config.entity.EnvironmentConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import recommendations2.RecommendationsService

internal class BoughtTogetherCollector(
    private val model: PdvViewModel
) : FlowCollector<EnvironmentConfigEntity?> {
    override suspend fun emit(value: EnvironmentConfigEntity?) {
        when {
            // Verifica se o Hash veio vazio ou Nulo.
            value?.recommendationsHash.isNullOrEmpty() || value?.boughtTogetherEnabled != true -> {
                model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.ClearRecommendations)
            }
            else -> {
                // Busca as recomendações pelo SKU do produto exibido.
                model.recommendationsBoughtTogether.apply {
                    // Without a loaded product, the SKU falls back to an empty string, which is
                    // still sent to the service.
                    val sku = model.productDetailsPage.value?.resource?.data?.sku ?: ""
                    // The cast assumes the source is a RecommendationsService; any other source
                    // throws ClassCastException here.
                    val response = (this.source as RecommendationsService).getRecommendations(
                        sku,
                        "pdp"
                    )

                    // A response that is neither success nor error posts nothing, leaving the
                    // previous state in place.
                    when {
                        response.isSuccess -> {
                            // Verifica se a lista de produtos veio nula ou vazia.
                            when {
                                response.data?.products.isNullOrEmpty() -> {
                                    model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.ClearRecommendations)
                                }
                                else -> {
                                    val recommended = RecommendedProdsValidated(
                                        response.data?.title ?: "",
                                        response.data?.products.orEmpty(),
                                        true
                                    )
                                    model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.BindBoughtTogetherSection(recommended))
                                }
                            }
                        }
                        response.isError -> {
                            model.viewStateLive.postValue(ProductDetailsAction2.RecommendationBinding.ClearRecommendations)
                        }
                    }
                }
            }
        }
    }

}
