/*
 * Builds a flow of catalog success states from the repository's recommendations. The repository
 * flow is wrapped in RecommendedProductsFlow, which converts each emitted resource when the flow
 * is collected.
 */
package com.mobile.jdomain.usecases.catalog

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import kotlinx.coroutines.flow.Flow

class FetchRecommendedUseCase(private val recommendedProductsRepository : RecommendationsRepository) {

    suspend operator fun invoke(): Flow<FetchCatalogUseCase.State.Success> {
        val upStreamFlow: Flow<Resource<RecommendedRemoteResponse>> = recommendedProductsRepository.fetchRecommendations()
        return RecommendedProductsFlow(upStreamFlow, this)
    }

}
