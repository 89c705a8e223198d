package app.config.entity

import androidx.room.ColumnInfo

/**
 * Not an entity: Room fills it from query columns by name, so each column name must match a column
 * the query selects.
 */
data class LiveChatConfigWithEnvironment (
    @ColumnInfo(name = "chat_provider") var chatProvider: String?,
    @ColumnInfo(name = "config_request") var configRequest: String?,
    @ColumnInfo(name = "is_chat_enabled_on_pdv") var isChatEnabledOnPdv: Boolean?,
    @ColumnInfo(name = "is_enable_chat") var isChatEnabled: Boolean?,
    @ColumnInfo(name = "live_chat_button_id") var liveChatButtonId: String?,
    @ColumnInfo(name = "chat_organization_id") var chatOrganizationId: String?,
    @ColumnInfo(name = "chat_deployment_id") var chatDeploymentId: String?,
    @ColumnInfo(name = "is_chat_enable_pdv_salesforce") var isChatEnabledOnPdvSalesForce: Boolean?
)
