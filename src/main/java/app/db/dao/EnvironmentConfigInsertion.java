/*
 * Binds an EnvironmentConfigEntity into a single INSERT OR REPLACE statement for Room. createQuery
 * lists 26 columns with 26 placeholders, and bind fills them by position. Index n in bind must
 * therefore always match the nth column name, so adding, removing or reordering a column means
 * changing both places together. Nullable strings and Longs become SQL NULL when absent, nullable
 * Booleans become NULL, 0 or 1, and primitive fields are always bound.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.EnvironmentConfigEntity;

import androidx.room.RoomDatabase;

public final class EnvironmentConfigInsertion extends EntityInsertionAdapter<EnvironmentConfigEntity> {
    public EnvironmentConfigInsertion(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EnvironmentConfigEntity environmentConfigEntity) {
        // recommendationsHash and walletOverlay take the first two positions, as TEXT or NULL.
        if (environmentConfigEntity.recommendationsHash == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, environmentConfigEntity.recommendationsHash);
        }
        if (environmentConfigEntity.walletOverlay == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, environmentConfigEntity.walletOverlay);
        }
        // inboxEnabled is only set and bound at index 19.
        Integer inboxEnabled = null;
        // Three-state flag: Boolean.TRUE binds 1, Boolean.FALSE binds 0 and null binds NULL, so an
        // unset flag stays distinguishable from a disabled one. The same pattern repeats for each
        // nullable Boolean below.
        Integer noResultsPageEnabled = environmentConfigEntity.noResultsPageEnabled == null ? null : Integer.valueOf(environmentConfigEntity.noResultsPageEnabled.booleanValue() ? 1 : 0);
        if (noResultsPageEnabled == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) noResultsPageEnabled.intValue());
        }
        Integer accountModuleEnabled = environmentConfigEntity.accountModuleEnabled == null ? null : Integer.valueOf(environmentConfigEntity.accountModuleEnabled.booleanValue() ? 1 : 0);
        if (accountModuleEnabled == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, (long) accountModuleEnabled.intValue());
        }
        Integer homePageEnabled = environmentConfigEntity.homePageEnabled == null ? null : Integer.valueOf(environmentConfigEntity.homePageEnabled.booleanValue() ? 1 : 0);
        if (homePageEnabled == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, (long) homePageEnabled.intValue());
        }
        // pdvEnabled goes to the column is_enable_pdp, and boughtTogetherEnabled to
        // is_enable_pdp_bought_together. Field and column names differ here, so only the position
        // links them.
        Integer pdvEnabled = environmentConfigEntity.pdvEnabled == null ? null : Integer.valueOf(environmentConfigEntity.pdvEnabled.booleanValue() ? 1 : 0);
        if (pdvEnabled == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, (long) pdvEnabled.intValue());
        }
        Integer boughtTogetherEnabled = environmentConfigEntity.boughtTogetherEnabled == null ? null : Integer.valueOf(environmentConfigEntity.boughtTogetherEnabled.booleanValue() ? 1 : 0);
        if (boughtTogetherEnabled == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, (long) boughtTogetherEnabled.intValue());
        }
        // newsFeedEnabled is a flag at 8, while newsFeedDefault at 9 is bound as a string.
        Integer newsFeedEnabled = environmentConfigEntity.newsFeedEnabled == null ? null : Integer.valueOf(environmentConfigEntity.newsFeedEnabled.booleanValue() ? 1 : 0);
        if (newsFeedEnabled == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, (long) newsFeedEnabled.intValue());
        }
        if (environmentConfigEntity.newsFeedDefault == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, environmentConfigEntity.newsFeedDefault);
        }
        // The timestamps are nullable Longs bound as INTEGER, and null becomes NULL rather than 0.
        if (environmentConfigEntity.followingFeedTimeStamp == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, environmentConfigEntity.followingFeedTimeStamp.longValue());
        }
        if (environmentConfigEntity.exploreFeedTimeStamp == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindLong(11, environmentConfigEntity.exploreFeedTimeStamp.longValue());
        }
        // chatEnabled fills is_enable_chat at 12. chatEnabledOnPdv further down fills the separate
        // is_chat_enable_pdv column at 17.
        Integer chatEnabled = environmentConfigEntity.chatEnabled == null ? null : Integer.valueOf(environmentConfigEntity.chatEnabled.booleanValue() ? 1 : 0);
        if (chatEnabled == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindLong(12, (long) chatEnabled.intValue());
        }
        if (environmentConfigEntity.liveChatButtonId == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, environmentConfigEntity.liveChatButtonId);
        }
        Integer addQuantityEnabled = environmentConfigEntity.addQuantityEnabled == null ? null : Integer.valueOf(environmentConfigEntity.addQuantityEnabled.booleanValue() ? 1 : 0);
        if (addQuantityEnabled == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, (long) addQuantityEnabled.intValue());
        }
        // The chat organization and deployment ids are optional strings at 15 and 16.
        if (environmentConfigEntity.chatOrganizationId == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, environmentConfigEntity.chatOrganizationId);
        }
        if (environmentConfigEntity.chatDeploymentId == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, environmentConfigEntity.chatDeploymentId);
        }
        Integer chatEnabledOnPdv = environmentConfigEntity.chatEnabledOnPdv == null ? null : Integer.valueOf(environmentConfigEntity.chatEnabledOnPdv.booleanValue() ? 1 : 0);
        if (chatEnabledOnPdv == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindLong(17, (long) chatEnabledOnPdv.intValue());
        }
        // primeInfo is stored as text in the galtetia_prime column.
        if (environmentConfigEntity.primeInfo == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, environmentConfigEntity.primeInfo);
        }
        // Same three-state mapping as the other flags, written as an if so inboxEnabled stays null when the
        // flag is absent.
        if (environmentConfigEntity.inboxEnabled != null) {
            inboxEnabled = Integer.valueOf(environmentConfigEntity.inboxEnabled.booleanValue() ? 1 : 0);
        }
        if (inboxEnabled == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindLong(19, (long) inboxEnabled.intValue());
        }
        // The two risk-profiling strings at 20 and 21 bind NULL when absent.
        if (environmentConfigEntity.riskProfilingOrgId == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, environmentConfigEntity.riskProfilingOrgId);
        }
        if (environmentConfigEntity.riskProfilingDomain == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, environmentConfigEntity.riskProfilingDomain);
        }
        // accountServiceEnabled, casSupported and payWalletEnabled are primitive booleans, so their
        // columns always get 0 or 1, never NULL.
        supportSQLiteStatement.bindLong(22, environmentConfigEntity.accountServiceEnabled ? 1 : 0);
        // Index 23 is ads_tracking_url and sits between primitive booleans, so the binds for 22,
        // 24 and 25 must keep their indices around it.
        if (environmentConfigEntity.adsTrackingUrl == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindString(23, environmentConfigEntity.adsTrackingUrl);
        }
        // These fill cas_supported and pay_wallet at 24 and 25. payWalletEnabled's column name
        // drops the Enabled suffix.
        supportSQLiteStatement.bindLong(24, environmentConfigEntity.casSupported ? 1 : 0);
        supportSQLiteStatement.bindLong(25, environmentConfigEntity.payWalletEnabled ? 1 : 0);
        // The primitive id is bound last, into environmentConfigId. Under INSERT OR REPLACE, a row
        // clashing on an existing key is replaced rather than rejected.
        supportSQLiteStatement.bindLong(26, environmentConfigEntity.id);
    }

    @Override
    public final String createQuery() {
        // Column order here defines the placeholder indices 1 to 26 used by bind; for example,
        // accountServiceEnabled maps to galtetia_account_enabled at 22.
        return "INSERT OR REPLACE INTO `EnvironmentConfigEntity` (`recommendations_hash`,`wallet_overlay`,`is_enable_no_results_page`,`is_enable_account_module`,`is_enable_home_page`,`is_enable_pdp`,`is_enable_pdp_bought_together`,`is_enable_newsFeed`,`newsFeed_default`,`time_stamp_for_news_feed`,`time_stamp_for_explore_news_feed`,`is_enable_chat`,`live_chat_button_id`,`is_add_quantity_enabled`,`chat_organization_id`,`chat_deployment_id`,`is_chat_enable_pdv`,`galtetia_prime`,`inbox_messages_enabled`,`risk_profiling_org_id`,`risk_profiling_domain`,`galtetia_account_enabled`,`ads_tracking_url`,`cas_supported`,`pay_wallet`,`environmentConfigId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
