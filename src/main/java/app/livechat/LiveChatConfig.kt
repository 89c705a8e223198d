/*
 * Holds the live chat settings and two readiness checks. The generic chat counts as configured
 * only when both the provider and the request string are non-empty. Salesforce chat is ready only
 * when its enabled flag is set and its button, deployment and organization ids are all non-empty.
 */
package app.livechat

import app.livechat2.LiveChatSalesForceConfig

data class LiveChatConfig(
        val configRequest: String = "",
        val chatProvider: String = "",
        val isChatEnabledOnPdv: Boolean = false,
        val liveChatSalesForceConfig: LiveChatSalesForceConfig = LiveChatSalesForceConfig()
) {
    fun isConfigured(): Boolean = chatProvider.isNotEmpty() && configRequest.isNotEmpty()

    fun isSalesForceReady(): Boolean =
            liveChatSalesForceConfig.isChatEnabled &&
                    liveChatSalesForceConfig.buttonId.isNotEmpty() &&
                    liveChatSalesForceConfig.deploymentId.isNotEmpty() &&
                    liveChatSalesForceConfig.organizationId.isNotEmpty()
}
