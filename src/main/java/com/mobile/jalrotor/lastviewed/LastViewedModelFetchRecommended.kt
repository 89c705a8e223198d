package com.mobile.jalrotor.lastviewed

import com.mobile.jdomain.di.EnvironmentConfigProvider

suspend fun LastViewedModel.fetchRecommended() {
    // Idle is posted first, so an earlier state is replaced even when recommendations are off.
    lastViewedLiveData.postValue(LastViewedState.LastViewedIdle)

    val recommendationsConfig = EnvironmentConfigProvider.getConfig()

    // Recommendations are only requested when configured and enabled
    val isRecommendationsAvailable = recommendationsConfig.recommendationsUrl != null
        && recommendationsConfig.recommendationsUrl?.isNotEmpty() == true
        && recommendationsConfig.isRecommendationsEnabled == true

    // The URL must be non-empty and the flag exactly true; a null flag counts as disabled.
    if (isRecommendationsAvailable) {
        recommendationsUserUseCase.repository.observeRecommendationsStrategy()
            .collect(collector = LastViewedModelFetchRecommendedCollector(viewModel = this))
    } else {
        // An empty list is still posted, so observers always get a result.
        events.postValue(LastViewedEvent.RecommendedProducts(emptyList()))
    }

}
