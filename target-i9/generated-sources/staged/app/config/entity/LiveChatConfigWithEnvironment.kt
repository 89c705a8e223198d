package app.config.entity

import androidx.room.ColumnInfo

/**
 * Not an entity: Room fills it from query columns by name, so each column name must match a column
 * the query selects.
 */
data class LiveChatConfigWithEnvironment (
    @ColumnInfo(name = "chat_provider") @JvmField var chatProvider: String?,
    @ColumnInfo(name = "config_request") @JvmField var configRequest: String?,
    @ColumnInfo(name = "is_chat_enabled_on_pdv") @JvmField var isChatEnabledOnPdv: Boolean?,
    @ColumnInfo(name = "is_enable_chat") @JvmField var isChatEnabled: Boolean?,
    @ColumnInfo(name = "live_chat_button_id") @JvmField var liveChatButtonId: String?,
    @ColumnInfo(name = "chat_organization_id") @JvmField var chatOrganizationId: String?,
    @ColumnInfo(name = "chat_deployment_id") @JvmField var chatDeploymentId: String?,
    @ColumnInfo(name = "is_chat_enable_pdv_salesforce") @JvmField var isChatEnabledOnPdvSalesForce: Boolean?
)
