/*
 * Feeds validated last-viewed results to the collector; a null flow posts nothing.
 */
package com.mobile.jalrotor.lastviewed

suspend fun LastViewedModel.fetchLastViewed() {

    fetchLastViewedUseCase.fetchValidatedLastViewed()
        ?.collect(collector = LastViewedModelFetchLastViewedCollector(viewModel = this))

}
