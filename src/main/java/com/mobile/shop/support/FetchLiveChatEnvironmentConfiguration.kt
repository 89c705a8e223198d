package com.mobile.shop.support

/** Fetches Live Chat environment configuration and emits to navigation events. */
internal suspend fun fetchLiveChatEnvironmentConfiguration(
    viewModel: SupportViewModel,
    forceRefresh: Boolean,
    region: String
) {
    val liveChatConfigsFlow = viewModel.liveChatConfigs
    // Suspends until the flow completes; each emission posts a navigation event.
    liveChatConfigsFlow(region, forceRefresh)
        .collect(LiveChatConfigCollector(viewModel))
}
