/*
 * Fetches environment configs and passes each emission to a RecommendationsCollector.
 */
package com.mobile.products.details

internal class FetchViewedTogetherProductsRoutine(private val viewModel: PdvViewModel) {
    suspend fun run() = viewModel.fetchEnvironmentConfigs.execute().collect(RecommendationsCollector(viewModel))

}
