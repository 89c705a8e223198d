/*
 * Turns each live chat configuration that a flow emits into a LiveChatConfig and posts it to the
 * view model's navigation events. Each emission, even null, posts exactly one event.
 */
package com.mobile.shop.support

import app.config.entity.LiveChatConfigWithEnvironment
import app.livechat.LiveChatConfig
import app.livechat2.LiveChatSalesForceConfig
import kotlinx.coroutines.flow.FlowCollector

/** Collector posting Live Chat config to navigation events. */
internal class LiveChatConfigCollector(
    private val viewModel: SupportViewModel
) : FlowCollector<LiveChatConfigWithEnvironment?> {

    /**
     * Missing data never skips the post: a null value gives empty ids and all flags false, so
     * observers get a config with chat disabled.
     */
    override suspend fun emit(value: LiveChatConfigWithEnvironment?) {
        viewModel.navigationEvents.postValue(
            LiveChatConfig(
                configRequest = value?.configRequest.orEmpty(),
                chatProvider = value?.chatProvider.orEmpty(),
                isChatEnabledOnPdv = value?.isChatEnabledOnPdv ?: false,
                liveChatSalesForceConfig =
                    LiveChatSalesForceConfig(
                        buttonId = value?.liveChatButtonId.orEmpty(),
                        isChatEnabledOnPdv = value?.isChatEnabledOnPdvSalesForce ?: false,
                        isChatEnabled = value?.isChatEnabled ?: false,
                        deploymentId = value?.chatDeploymentId.orEmpty(),
                        organizationId = value?.chatOrganizationId.orEmpty()
                    )
            )
        )
    }
}
