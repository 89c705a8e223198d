/*
 * Lazily adapts the recommendations resource flow into a flow of success states: nothing runs
 * until collect, which collects the upstream with a RecommendedProductsCollector wrapping the
 * downstream collector.
 */
package com.mobile.jdomain.usecases.catalog

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase.State.Success
import com.mobile.newFramework.objects.recommendations.RecommendedRemoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsFlow(
    private val base: Flow<Resource<RecommendedRemoteResponse>>,
    private val useCase: FetchRecommendedUseCase
) : Flow<Success> {
    override suspend fun collect(collector: FlowCollector<Success>) {
        base.collect(RecommendedProductsCollector(collector, useCase))
    }
}
