/*
 * Resets the screen to idle, then fetches recommended products when the environment config allows
 * it; otherwise it posts an empty recommendations event at once.
 */
package com.mobile.jalrotor.lastviewed

import recommendations2.RecommendationsService
import com.mobile.jdomain.di.EnvironmentConfigProvider

suspend fun LastViewedModel.fetchRecommended() {
    lastViewedLiveData.postValue(LastViewedState.LastViewedIdle)

    val recommendationsConfig = EnvironmentConfigProvider.getConfig()

    // Recommendations are only requested when configured and enabled
    val isRecommendationsAvailable = recommendationsConfig.recommendationsHash != null
        && recommendationsConfig.recommendationsHash?.isNotEmpty() == true
        && recommendationsConfig.accountModuleEnabled == true

    // Requires a non-empty hash and accountModuleEnabled set to true; a null flag counts as
    // disabled.
    if (isRecommendationsAvailable) {
        (recommendationsUserUseCase.repository as RecommendationsService).observeRecommendationsStrategy()
            .collect(collector = LastViewedModelFetchRecommendedCollector(viewModel = this))
    } else {
        events.postValue(LastViewedEvent.RecommendedProducts(emptyList()))
    }

}
