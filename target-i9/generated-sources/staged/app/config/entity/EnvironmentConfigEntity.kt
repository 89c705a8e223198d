package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * defaultValue only sets the SQL column default. Inserting this entity writes the Kotlin values as
 * they are, so null flags are stored as null, not as the default. The last three flags are
 * non-null and must always be supplied.
 */
@Entity
data class EnvironmentConfigEntity(
    @ColumnInfo(name = "recommendations_hash")
    @JvmField val recommendationsHash: String?,
    @ColumnInfo(name = "wallet_overlay")
    @JvmField var walletOverlay: String?,
    @ColumnInfo(name = "is_enable_no_results_page", defaultValue = "0")
    @JvmField var noResultsPageEnabled: Boolean?,
    @ColumnInfo(name = "is_enable_account_module", defaultValue = "0")
    @JvmField var accountModuleEnabled: Boolean?,
    @ColumnInfo(name = "is_enable_home_page", defaultValue = "0")
    @JvmField var homePageEnabled: Boolean?,
    @ColumnInfo(name = "is_enable_pdp", defaultValue = "0")
    @JvmField var pdvEnabled: Boolean?,
    @ColumnInfo(name = "is_enable_pdp_bought_together", defaultValue = "0")
    @JvmField var boughtTogetherEnabled: Boolean?,
    @ColumnInfo(name = "is_enable_newsFeed", defaultValue = "1")
    @JvmField var newsFeedEnabled: Boolean?,
    @ColumnInfo(name = "newsFeed_default")
    @JvmField var newsFeedDefault: String?,
    @ColumnInfo(name = "time_stamp_for_news_feed", defaultValue = "0")
    @JvmField var followingFeedTimeStamp: Long?,
    @ColumnInfo(name = "time_stamp_for_explore_news_feed", defaultValue = "0")
    @JvmField var exploreFeedTimeStamp: Long?,
    @ColumnInfo(name = "is_enable_chat", defaultValue = "0")
    @JvmField var chatEnabled: Boolean?,
    @ColumnInfo(name = "live_chat_button_id")
    @JvmField var liveChatButtonId: String?,
    @ColumnInfo(name = "is_add_quantity_enabled", defaultValue = "0")
    @JvmField var addQuantityEnabled: Boolean?,
    @ColumnInfo(name = "chat_organization_id")
    @JvmField var chatOrganizationId: String?,
    @ColumnInfo(name = "chat_deployment_id")
    @JvmField var chatDeploymentId: String?,
    @ColumnInfo(name = "is_chat_enable_pdv", defaultValue = "0")
    @JvmField var chatEnabledOnPdv: Boolean?,
    @ColumnInfo(name = "galtetia_prime")
    @JvmField var primeInfo: String?,
    @ColumnInfo(name = "inbox_messages_enabled", defaultValue = "0")
    @JvmField var inboxEnabled: Boolean?,
    @ColumnInfo(name = "risk_profiling_org_id")
    @JvmField var riskProfilingOrgId: String?,
    @ColumnInfo(name = "risk_profiling_domain")
    @JvmField var riskProfilingDomain: String?,
    @ColumnInfo(name = "galtetia_account_enabled", defaultValue = "1")
    @JvmField var accountServiceEnabled: Boolean,
    @ColumnInfo(name = "ads_tracking_url")
    @JvmField var adsTrackingUrl: String?,
    @ColumnInfo(name = "cas_supported", defaultValue = "0")
    @JvmField var casSupported: Boolean,
    @ColumnInfo(name = "pay_wallet", defaultValue = "0")
    @JvmField var payWalletEnabled: Boolean
) {
    // The id starts at -1 and is not generated. Rows saved without setting it share one key, so
    // only one such row can exist.
    @PrimaryKey
    @ColumnInfo(name = "environmentConfigId")
    @JvmField var id: Long = -1

    // Several labels here differ from the property names. For example, primeInfo prints as
    // shopPrime and accountServiceEnabled as isShopAccountEnabled. Search logs by these labels,
    // not by field names.
    override fun toString(): String {
        return "EnvironmentConfigEntity(recommendationsHash=$recommendationsHash, walletOverlay=$walletOverlay, " +
            "noResultsPageIsEnabled=$noResultsPageEnabled, accountModuleIsEnabled=$accountModuleEnabled, " +
            "homePageIsEnabled=$homePageEnabled, pdvIsEnabled=$pdvEnabled, " +
            "isBoughtTogetherEnable=$boughtTogetherEnabled, newsFeedIsEnabled=$newsFeedEnabled, " +
            "newsFeedDefault=$newsFeedDefault, " +
            "followingFeedTimeStamp_DEPRECATED_SINCE_RELEASE_ABBA=$followingFeedTimeStamp, " +
            "exploreFeedTimeStamp_DEPRECATED_SINCE_RELEASE_ABBA=$exploreFeedTimeStamp, " +
            "isChatEnabled=$chatEnabled, liveChatButtonId=$liveChatButtonId, " +
            "isAddQuantityEnabled=$addQuantityEnabled, chatOrganizationId=$chatOrganizationId, " +
            "chatDeploymentId=$chatDeploymentId, isChatEnabledOnPdv=$chatEnabledOnPdv, " +
            "shopPrime=$primeInfo, isInboxEnable=$inboxEnabled, riskProfilingOrgId=$riskProfilingOrgId, " +
            "riskProfilingDomain=$riskProfilingDomain, isShopAccountEnabled=$accountServiceEnabled, " +
            "adsTrackingUrl=$adsTrackingUrl, isCasSupported=$casSupported, payWalletEnable=$payWalletEnabled)"
    }
}
