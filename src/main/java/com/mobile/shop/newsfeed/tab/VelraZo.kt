/*
 * Collects the follow-state flow for sellerId, passing false, into VelraZoCollector.
 */
package com.mobile.shop.newsfeed.tab

suspend fun velraZo(viewModel: TabFeedViewModel, sellerId: Long) {
    viewModel.toggleVelraZoUseCase.setFollowState(sellerId, false).collect(
        VelraZoCollector(viewModel, sellerId)
    )
}
