/*
 * Defines the app's Room database at schema version 38. The @Database annotation lists the entity
 * tables, the abstract accessors hand out the DAOs that Room generates, and nested Migration
 * classes carry an existing database step by step from version 28 up to 38. Callers outside
 * dependency injection reach the shared instance through InstanceProvider or the companion, and
 * both read the object held by MallDatabaseHolder. Each migration gets the SupportSQLiteDatabase
 * being upgraded and runs its SQL in a fixed order. Most of them time the work with a Firebase
 * Performance trace named after the step, and each execSQL statement goes through New Relic's
 * SQLiteInstrumentation when the database object is a platform SQLiteDatabase.
 */
package com.mobile.jdb

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.config.entity.AdsEntity
import app.config.entity.ApiInfoEntity
import app.config.entity.ConfigCacheTimeEntity
import app.config.entity.EnvironmentConfigEntity
import app.config.entity.GameOneEntity
import app.config.entity.LiveChatConfigEntity
import app.config.entity.NativeFormatDTO
import app.config.entity.PlacementDTO
import app.config.entity.ProductDTO
import app.config.entity.RecentlySearch
import app.config.entity.RecentlySearchQueryDTO
import app.config.entity.RecentlyView

import app.tabs.TabEntity

import app.country.AvailableCountry
import app.country.AvailableCountryLanguage

import com.mobile.jdb.dao.AdPlacementDao
import com.mobile.jdb.dao.GaltetiaAccountDao
import com.mobile.jdb.dao.GaltetiaAccountDTO
import app.db.dao.AvailableCountryDao
import app.dao.CurrencyDao
import app.db.dao.EnvironmentConfigDao
import app.db.dao.GameOneDao
import app.dao.LanguageDao
import app.dao.MobileAboutCmsDao
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchDao

import app.db.dao.ApiInfoDao
import app.dao.TalleVikDao
import app.dao.FreeShippingDao
import app.dao.LiveChatConfigDao
import app.feed.db.NewsFeedTimestampDao
import app.db.dao.RecentlySearchQueryDao
import app.db.dao.RecentlyViewDao
import app.dao.SelectedCountryDao
import app.feed.db.TabsFeedDao

import app.dao.GamificationDao
import app.dao.SponsoredContentDao

import valsadex.TalleVikDTO
import valsadex.CurrencyDTO
import valsadex.FreeShippingDTO
import valsadex.GamificationDTO
import valsadex.LanguageDTO
import valsadex.MobileAboutCmsDTO
import valsadex.SelectedCountryDTO
import valsadex.SponsoredContentDTO

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

import app.db.dao.ConfigCacheTimeDao

import feed.data.FeedBannerEntity
import feed.data.FeedEntity
import feed.data.FeedSellerEntity

import tabs.TabDTO
import tabs.TabsInfoDTO

import holders.MallDatabaseHolder.mallDatabase

/**
 * The 29 entity classes listed here are the tables Room checks on open, and version must equal the
 * end version of the newest migration (Migration37To38 ends at 38). After a migration runs, Room
 * compares the tables with these entities, so a migration that leaves a column, index or key
 * different from an entity makes opening fail. With exportSchema set to true, Room writes the
 * schema for each version when the build sets a schema location.
 */
@Database(
    entities = [
        RecentlyView::class,
        RecentlySearch::class,
        ProductDTO::class,
        ConfigCacheTimeEntity::class,
        EnvironmentConfigEntity::class,
        GameOneEntity::class,
        AdsEntity::class,
        FeedEntity::class,
        PlacementDTO::class,
        NativeFormatDTO::class,
        FeedSellerEntity::class,
        FeedBannerEntity::class,
        TabEntity::class,
        TalleVikDTO::class,
        SelectedCountryDTO::class,
        FreeShippingDTO::class,
        SponsoredContentDTO::class,
        GamificationDTO::class,
        MobileAboutCmsDTO::class,
        LanguageDTO::class,
        CurrencyDTO::class,
        TabDTO::class,
        TabsInfoDTO::class,
        AvailableCountry::class,
        AvailableCountryLanguage::class,
        ApiInfoEntity::class,
        RecentlySearchQueryDTO::class,
        LiveChatConfigEntity::class,
        GaltetiaAccountDTO::class
    ],
    version = 38,
    exportSchema = true
)

/**
 * Room generates the concrete subclass, and it implements every abstract DAO accessor declared at
 * the end of this class.
 */
abstract class MallDatabase : RoomDatabase() {

    /**
     * Gives callers a static-style way to get the one shared database, so they don't need to build
     * their own.
     */
    object InstanceProvider {
        /**
         * @deprecated use hilt to inject the database if it needed
         */
        @Deprecated("use hilt to inject the database if it needed")
        fun getInstance(): MallDatabase {
            // This returns the shared instance held by MallDatabaseHolder and creates no new
            // database.
            return mallDatabase
        }
    }

    /**
     * Both members below go through InstanceProvider, so Kotlin callers, Java callers of
     * MallDatabase.getInstance() and Java callers of databaseInstance() all get the same object.
     */
    companion object {
        /** The database the DI graph opened (MallDatabaseHolder). */
        @JvmStatic
        fun getInstance(): MallDatabase = InstanceProvider.getInstance()

        /**
         * The getter is renamed for Java to databaseInstance(), so it doesn't clash with the
         * getInstance() method above.
         */
        @get:JvmName("databaseInstance")
        val instance: MallDatabase
            get() = InstanceProvider.getInstance()

        /**
         * The field names count steps, not schema versions: migration1 is 28→29 and migration10 is
         * 37→38. Each field holds one instance of each step, and the ten fields together cover
         * every version from 28 to 38 with no gap.
         */
        val migration1: Migration28To29 = Migration28To29()

        val migration2: Migration29To30 = Migration29To30()
        val migration3: Migration30To31 = Migration30To31()
        val migration4: Migration31To32 = Migration31To32()
        val migration5: Migration32To33 = Migration32To33()
        val migration6: Migration33To34 = Migration33To34()
        val migration7: Migration34To35 = Migration34To35()
        val migration8: Migration35To36 = Migration35To36()
        val migration9: Migration36To37 = Migration36To37()
        val migration10: Migration37To38 = Migration37To38()
    }

    /**
     * Rebuilds AdsDTO and PlacementDTO in a set order. AdsDTO is copied into a temporary table,
     * dropped, renamed and indexed again. PlacementDTO's native format ids are read out of the old
     * table before that table is dropped, because once it is replaced by PlacementDTO_temp that
     * column is gone.
     */
    @Instrumented
    class Migration28To29 : Migration(28, 29) {
        /**
         * This is the 28→29 step. It rebuilds AdsDTO and PlacementDTO and
         * splits each placement's native format ids into NativeFormatDTO rows. SQLiteOpenHelper
         * runs upgrades inside a transaction, so a failing statement rolls the whole step back.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_28_29")
            trace.start()
            // When the object is a platform SQLiteDatabase, the SQL goes through New Relic's
            // SQLiteInstrumentation. Otherwise it goes straight to execSQL. Both branches carry
            // the same SQL text, so any change to a statement has to be made in both, and the same
            // holds for every such pair below.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE TABLE AdsDTO_temp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdp_top_id` INTEGER NOT NULL DEFAULT -1, `catalog_top_id` INTEGER NOT NULL DEFAULT -1, FOREIGN KEY(`pdp_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`catalog_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE AdsDTO_temp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdp_top_id` INTEGER NOT NULL DEFAULT -1, `catalog_top_id` INTEGER NOT NULL DEFAULT -1, FOREIGN KEY(`pdp_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`catalog_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // Only the two placement columns are copied, so AUTOINCREMENT gives the copied
                // AdsDTO rows new ids. Each row still keeps its pdp_top_id and catalog_top_id
                // values.
                database.execSQL("INSERT INTO AdsDTO_temp (pdp_top_id, catalog_top_id) SELECT pdp_top_id, catalog_top_id FROM AdsDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "INSERT INTO AdsDTO_temp (pdp_top_id, catalog_top_id) SELECT pdp_top_id, catalog_top_id FROM AdsDTO")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // Dropping the old table also drops its indexes, which is why the two indexes are
                // created again after the rename.
                database.execSQL("DROP TABLE AdsDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE AdsDTO")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE AdsDTO_temp RENAME TO AdsDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE AdsDTO_temp RENAME TO AdsDTO")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // The index names follow Room's index_<table>_<column> pattern, so Room's schema
                // check matches them to the AdsDTO entity's indices.
                database.execSQL("CREATE INDEX index_AdsDTO_catalog_top_id ON  AdsDTO(catalog_top_id)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE INDEX index_AdsDTO_catalog_top_id ON  AdsDTO(catalog_top_id)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("CREATE INDEX index_AdsDTO_pdp_top_id ON  AdsDTO(pdp_top_id)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE INDEX index_AdsDTO_pdp_top_id ON  AdsDTO(pdp_top_id)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // This table has to exist before the cursor loop below inserts into it. IF NOT
                // EXISTS lets the step go on if the table is already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS NativeFormatDTO (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placement_id` INTEGER, `native_format_id` TEXT)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS NativeFormatDTO (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placement_id` INTEGER, `native_format_id` TEXT)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // The new placement table keeps only id and ad_unit. native_format_id is not
                // copied, because its contents move into NativeFormatDTO rows instead.
                database.execSQL("CREATE TABLE PlacementDTO_temp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE PlacementDTO_temp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_unit` TEXT)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // Ids are copied explicitly here, unlike for AdsDTO, so the placement ids that
                // AdsDTO rows refer to still point at the same placements after the rename.
                database.execSQL("INSERT INTO PlacementDTO_temp (id, ad_unit) SELECT id, ad_unit FROM PlacementDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "INSERT INTO PlacementDTO_temp (id, ad_unit) SELECT id, ad_unit FROM PlacementDTO")
            }
            // Each placement's "::"-separated native format ids become rows of NativeFormatDTO
            val query: Cursor? = database.query("SELECT PlacementDTO.native_format_id, PlacementDTO.id FROM PlacementDTO")
            // use closes the cursor even if an insert inside the loop throws. A null cursor just
            // skips the split.
            if (query != null) query.use {
                if (query.getCount() > 0) {
                    // The cursor starts before the first row, so each moveToNext moves to the next
                    // placement until it returns false.
                    while (query.moveToNext()) {
                        // Column 0 is native_format_id and column 1 is the placement id, in the
                        // order the SELECT names them.
                        val nativeFormatId: String? = query.getString(0)
                        val placementId: Int = query.getInt(1)
                        // Null or empty format ids give no rows, so that placement gets no
                        // NativeFormatDTO entries.
                        if (!(nativeFormatId == null || nativeFormatId.length == 0)) {
                            // For example, "a::b::c" on placement 4 gives three rows, ("a", 4),
                            // ("b", 4) and ("c", 4). A value with no "::" gives a single row
                            // holding the whole string.
                            val nativeFormatIds: List<String> = nativeFormatId.split("::")
                            if (nativeFormatIds.isNotEmpty()) {
                                for (formatId in nativeFormatIds) {
                                    val contentValues = ContentValues()
                                    contentValues.put("native_format_id", formatId)
                                    contentValues.put("placement_id", Integer.valueOf(placementId))
                                    // The conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE. No
                                    // id is passed, so AUTOINCREMENT assigns each NativeFormatDTO
                                    // row its own id.
                                    database.insert("NativeFormatDTO", 0, contentValues)
                                }
                            }
                        }
                    }
                }
            }
            if ((database as Any) !is SQLiteDatabase) {
                // This comes only after the cursor loop, because the loop reads native_format_id
                // from this table.
                database.execSQL("DROP TABLE PlacementDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE PlacementDTO")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // After the rename, PlacementDTO has the new two-column shape, and AdsDTO's
                // foreign keys name it by this table name.
                database.execSQL("ALTER TABLE PlacementDTO_temp RENAME TO PlacementDTO")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE PlacementDTO_temp RENAME TO PlacementDTO")
            }
            trace.stop()
        }
    }

    /**
     * Makes search queries unique. Duplicate rows are removed first, because building a unique
     * index over duplicate values fails with a constraint error and aborts the step.
     */
    class Migration29To30 : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_29_30")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // Keeps the lowest id for each distinct query. For example, with rows (3,
                // "shoes"), (7, "shoes") and (9, "bag"), MIN(id) per group gives 3 and 9, so row 7
                // is deleted.
                database.execSQL("DELETE FROM RecentlySearchQueryDTO WHERE id NOT IN (SELECT MIN(id) FROM RecentlySearchQueryDTO GROUP BY `query`)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DELETE FROM RecentlySearchQueryDTO WHERE id NOT IN (SELECT MIN(id) FROM RecentlySearchQueryDTO GROUP BY `query`)")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // From now on, inserting a query text that is already stored breaks this index,
                // unless the insert uses a conflict strategy.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RecentlySearchQueryDTO_query ON RecentlySearchQueryDTO(`query`)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS index_RecentlySearchQueryDTO_query ON RecentlySearchQueryDTO(`query`)")
            }
            trace.stop()
        }
    }

    /**
     * Adds the ads tracking URL column and then fills it for every existing row.
     */
    class Migration30To31 : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_30_31")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // The empty-string default fills the new column on each existing row, and the
                // UPDATE that follows overwrites it.
                database.execSQL("ALTER TABLE EnvironmentConfigEntity ADD COLUMN ads_tracking_url TEXT DEFAULT '';")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE EnvironmentConfigEntity ADD COLUMN ads_tracking_url TEXT DEFAULT '';")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // With no WHERE clause, every EnvironmentConfigEntity row gets the same fixed
                // tracking URL.
                database.execSQL("UPDATE EnvironmentConfigEntity SET ads_tracking_url = 'https://campaign-tracking-ads.shop.example/api/v1/sponsored-brands'")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "UPDATE EnvironmentConfigEntity SET ads_tracking_url = 'https://campaign-tracking-ads.shop.example/api/v1/sponsored-brands'")
            }
            trace.stop()
        }
    }

    /**
     * Adds a non-null flag to SponsoredContentDTO.
     */
    class Migration31To32 : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_31_32")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // SQLite needs a non-null DEFAULT to add a NOT NULL column to a table that may
                // already have rows, so existing rows read 0.
                database.execSQL("ALTER TABLE SponsoredContentDTO ADD COLUMN is_enable_catalog_first_row INTEGER NOT NULL DEFAULT 0;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE SponsoredContentDTO ADD COLUMN is_enable_catalog_first_row INTEGER NOT NULL DEFAULT 0;")
            }
            trace.stop()
        }
    }

    /**
     * Creates the live chat config table. chat_provider is the text primary key, so there is one
     * row per provider.
     */
    class Migration32To33 : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_32_33")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // IF NOT EXISTS keeps the step from failing when the table is already there, for
                // example when it was created by an earlier run.
                database.execSQL("CREATE TABLE IF NOT EXISTS LiveChatConfigEntity (chat_provider TEXT NOT NULL PRIMARY KEY, config_request TEXT NOT NULL, is_chat_enabled_on_pdv INTEGER NOT NULL)")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS LiveChatConfigEntity (chat_provider TEXT NOT NULL PRIMARY KEY, config_request TEXT NOT NULL, is_chat_enabled_on_pdv INTEGER NOT NULL)")
            }
            trace.stop()
        }
    }

    /**
     * Rebuilds EnvironmentConfigEntity in four steps: create a temporary table with the wanted
     * columns, copy the 24 listed columns across, drop the old table, and rename the temporary one
     * into its place. Any old column not in the list is dropped.
     */
    class Migration33To34 : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_33_34")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // environmentConfigId is the primary key and the only column besides
                // galtetia_account_enabled that is NOT NULL. Most flags default to 0, while
                // is_enable_newsFeed and galtetia_account_enabled default to 1.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS EnvironmentConfigEntity_temp (" +
                            "inbox_messages_enabled INTEGER DEFAULT 0, " +
                            "ads_tracking_url TEXT, " +
                            "wallet_overlay TEXT, " +
                            "is_enable_no_results_page INTEGER DEFAULT 0, " +
                            "risk_profiling_domain TEXT, " +
                            "is_chat_enable_pdv INTEGER DEFAULT 0, " +
                            "is_enable_account_module INTEGER DEFAULT 0, " +
                            "galtetia_prime TEXT, " +
                            "risk_profiling_org_id TEXT, " +
                            "newsFeed_default TEXT, " +
                            "live_chat_button_id TEXT, " +
                            "time_stamp_for_news_feed INTEGER DEFAULT 0, " +
                            "is_enable_home_page INTEGER DEFAULT 0, " +
                            "is_enable_chat INTEGER DEFAULT 0, " +
                            "time_stamp_for_explore_news_feed INTEGER DEFAULT 0, " +
                            "is_enable_pdp INTEGER DEFAULT 0, " +
                            "galtetia_account_enabled INTEGER NOT NULL DEFAULT 1, " +
                            "chat_deployment_id TEXT, " +
                            "is_enable_pdp_bought_together INTEGER DEFAULT 0, " +
                            "is_enable_newsFeed INTEGER DEFAULT 1, " +
                            "environmentConfigId INTEGER NOT NULL, " +
                            "recommendations_hash TEXT, " +
                            "chat_organization_id TEXT, " +
                            "is_add_quantity_enabled INTEGER DEFAULT 0, " +
                            "PRIMARY KEY(`environmentConfigId`))"
                )
            } else {
                // Same table definition as the branch above, sent through New Relic's
                // SQLiteInstrumentation.
                SQLiteInstrumentation.execSQL(
                    (database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS EnvironmentConfigEntity_temp (" +
                            "inbox_messages_enabled INTEGER DEFAULT 0, " +
                            "ads_tracking_url TEXT, " +
                            "wallet_overlay TEXT, " +
                            "is_enable_no_results_page INTEGER DEFAULT 0, " +
                            "risk_profiling_domain TEXT, " +
                            "is_chat_enable_pdv INTEGER DEFAULT 0, " +
                            "is_enable_account_module INTEGER DEFAULT 0, " +
                            "galtetia_prime TEXT, " +
                            "risk_profiling_org_id TEXT, " +
                            "newsFeed_default TEXT, " +
                            "live_chat_button_id TEXT, " +
                            "time_stamp_for_news_feed INTEGER DEFAULT 0, " +
                            "is_enable_home_page INTEGER DEFAULT 0, " +
                            "is_enable_chat INTEGER DEFAULT 0, " +
                            "time_stamp_for_explore_news_feed INTEGER DEFAULT 0, " +
                            "is_enable_pdp INTEGER DEFAULT 0, " +
                            "galtetia_account_enabled INTEGER NOT NULL DEFAULT 1, " +
                            "chat_deployment_id TEXT, " +
                            "is_enable_pdp_bought_together INTEGER DEFAULT 0, " +
                            "is_enable_newsFeed INTEGER DEFAULT 1, " +
                            "environmentConfigId INTEGER NOT NULL, " +
                            "recommendations_hash TEXT, " +
                            "chat_organization_id TEXT, " +
                            "is_add_quantity_enabled INTEGER DEFAULT 0, " +
                            "PRIMARY KEY(`environmentConfigId`))"
                )
            }

            // Values go into the columns by position, so the insert list and the SELECT list have
            // to name the same 24 columns in the same order. Because a value is given explicitly,
            // a NULL in galtetia_account_enabled in the old table does not fall back to the
            // default of 1 and fails the NOT NULL constraint.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL(
                    "INSERT INTO EnvironmentConfigEntity_temp (" +
                            "environmentConfigId, recommendations_hash, wallet_overlay, is_enable_no_results_page, is_enable_account_module, is_enable_home_page, " +
                            "is_enable_pdp_bought_together, is_enable_pdp, time_stamp_for_news_feed, is_enable_newsFeed, is_enable_chat, " +
                            "live_chat_button_id, is_add_quantity_enabled, chat_organization_id, chat_deployment_id, is_chat_enable_pdv, " +
                            "newsFeed_default, time_stamp_for_explore_news_feed, galtetia_prime, inbox_messages_enabled, " +
                            "risk_profiling_org_id, risk_profiling_domain, galtetia_account_enabled, ads_tracking_url" +
                            ") SElECT " +
                            "environmentConfigId, recommendations_hash, wallet_overlay, is_enable_no_results_page, is_enable_account_module, is_enable_home_page, " +
                            "is_enable_pdp_bought_together, is_enable_pdp, time_stamp_for_news_feed, is_enable_newsFeed, is_enable_chat, " +
                            "live_chat_button_id, is_add_quantity_enabled, chat_organization_id, chat_deployment_id, is_chat_enable_pdv, " +
                            "newsFeed_default, time_stamp_for_explore_news_feed, galtetia_prime, inbox_messages_enabled, " +
                            "risk_profiling_org_id, risk_profiling_domain, galtetia_account_enabled, ads_tracking_url " +
                            "FROM EnvironmentConfigEntity"
                )
            } else {
                SQLiteInstrumentation.execSQL(
                    (database as Any) as SQLiteDatabase, "INSERT INTO EnvironmentConfigEntity_temp (" +
                            "environmentConfigId, recommendations_hash, wallet_overlay, is_enable_no_results_page, is_enable_account_module, is_enable_home_page, " +
                            "is_enable_pdp_bought_together, is_enable_pdp, time_stamp_for_news_feed, is_enable_newsFeed, is_enable_chat, " +
                            "live_chat_button_id, is_add_quantity_enabled, chat_organization_id, chat_deployment_id, is_chat_enable_pdv, " +
                            "newsFeed_default, time_stamp_for_explore_news_feed, galtetia_prime, inbox_messages_enabled, " +
                            "risk_profiling_org_id, risk_profiling_domain, galtetia_account_enabled, ads_tracking_url" +
                            ") SElECT " +
                            "environmentConfigId, recommendations_hash, wallet_overlay, is_enable_no_results_page, is_enable_account_module, is_enable_home_page, " +
                            "is_enable_pdp_bought_together, is_enable_pdp, time_stamp_for_news_feed, is_enable_newsFeed, is_enable_chat, " +
                            "live_chat_button_id, is_add_quantity_enabled, chat_organization_id, chat_deployment_id, is_chat_enable_pdv, " +
                            "newsFeed_default, time_stamp_for_explore_news_feed, galtetia_prime, inbox_messages_enabled, " +
                            "risk_profiling_org_id, risk_profiling_domain, galtetia_account_enabled, ads_tracking_url " +
                            "FROM EnvironmentConfigEntity"
                )
            }

            // The old table can only be dropped after the copy above has read it.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("DROP TABLE EnvironmentConfigEntity")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE EnvironmentConfigEntity")
            }
            // The rename gives the rebuilt table the name the EnvironmentConfigEntity entity
            // expects.
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE EnvironmentConfigEntity_temp RENAME TO EnvironmentConfigEntity")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE EnvironmentConfigEntity_temp RENAME TO EnvironmentConfigEntity")
            }
            trace.stop()
        }
    }

    /**
     * Adds one non-null flag to EnvironmentConfigEntity.
     */
    class Migration34To35 : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_34_35")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // Existing rows get 0 from the DEFAULT, which SQLite needs when adding a NOT NULL
                // column.
                database.execSQL("ALTER TABLE EnvironmentConfigEntity ADD COLUMN cas_supported INTEGER NOT NULL DEFAULT 0;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE EnvironmentConfigEntity ADD COLUMN cas_supported INTEGER NOT NULL DEFAULT 0;")
            }
            trace.stop()
        }
    }

    /**
     * Adds a non-null pay_wallet flag to EnvironmentConfigEntity. Existing rows read 0.
     */
    class Migration35To36 : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_35_36")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE EnvironmentConfigEntity ADD COLUMN pay_wallet INTEGER NOT NULL DEFAULT 0;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE EnvironmentConfigEntity ADD COLUMN pay_wallet INTEGER NOT NULL DEFAULT 0;")
            }
            trace.stop()
        }
    }

    /**
     * Removes a table that no entity lists any more and adds four nullable price columns to
     * ProductDTO.
     */
    class Migration36To37 : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val trace: Trace = Firebase.performance.newTrace("mallDatabase_MIGRATION_36_37")
            trace.start()
            if ((database as Any) !is SQLiteDatabase) {
                // IF EXISTS lets the step succeed on databases where the table was never created.
                database.execSQL("DROP TABLE IF EXISTS RecommendedProdsEntity")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE IF EXISTS RecommendedProdsEntity")
            }
            if ((database as Any) !is SQLiteDatabase) {
                // With no default, the price columns are NULL on every existing ProductDTO row
                // until new data is written.
                database.execSQL("ALTER TABLE ProductDTO ADD COLUMN 'min_price' REAL NULL;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE ProductDTO ADD COLUMN 'min_price' REAL NULL;")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE ProductDTO ADD COLUMN 'max_price' REAL NULL;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE ProductDTO ADD COLUMN 'max_price' REAL NULL;")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE ProductDTO ADD COLUMN 'old_min_price' REAL NULL;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE ProductDTO ADD COLUMN 'old_min_price' REAL NULL;")
            }
            if ((database as Any) !is SQLiteDatabase) {
                database.execSQL("ALTER TABLE ProductDTO ADD COLUMN 'old_max_price' REAL NULL;")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE ProductDTO ADD COLUMN 'old_max_price' REAL NULL;")
            }
            trace.stop()
        }
    }

    /**
     * Creates the account table that the GaltetiaAccountDTO entity maps. customer_id is the text
     * primary key, so each customer id appears at most once.
     */
    class Migration37To38 : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            if ((database as Any) !is SQLiteDatabase) {
                // IF NOT EXISTS keeps the step from failing if the table is already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `GaltetiaAccountDTO` (`customer_id` TEXT NOT NULL, PRIMARY KEY(`customer_id`))")
            } else {
                SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `GaltetiaAccountDTO` (`customer_id` TEXT NOT NULL, PRIMARY KEY(`customer_id`))")
            }
        }
    }

    abstract fun configCacheTimeDao(): ConfigCacheTimeDao

    abstract fun environmentConfigDao(): EnvironmentConfigDao

    abstract fun productDao(): ProductDao

    abstract fun recentlySearchDao(): RecentlySearchDao

    abstract fun recentlySearchQueryDao(): RecentlySearchQueryDao

    abstract fun recentlyViewDao(): RecentlyViewDao

    abstract fun gameOneDao(): GameOneDao

    /**
     * mVelraZoDao below returns this same DAO.
     */
    abstract fun tabsFeedDao(): TabsFeedDao

    abstract fun adPlacementDao(): AdPlacementDao

    abstract fun newsFeedTimestampDao(): NewsFeedTimestampDao

    abstract fun talleVikDao(): TalleVikDao

    abstract fun selectedCountryDao(): SelectedCountryDao

    abstract fun freeShippingDao(): FreeShippingDao

    abstract fun sponsoredContentDao(): SponsoredContentDao

    abstract fun gamificationDao(): GamificationDao

    abstract fun mobileAboutCmsDao(): MobileAboutCmsDao

    abstract fun languageDao(): LanguageDao

    abstract fun currencyDao(): CurrencyDao

    abstract fun availableCountryDao(): AvailableCountryDao

    abstract fun apiInfoDao(): ApiInfoDao

    abstract fun liveChatConfigDao(): LiveChatConfigDao

    /**
     * Returns the DAO for the GaltetiaAccountDTO table that Migration37To38 creates.
     */
    abstract fun mGaltetiaAccountDao(): GaltetiaAccountDao

    /** The followed-sellers DAO that VelraZoRepository takes. */
    fun mVelraZoDao(): TabsFeedDao = tabsFeedDao()
}
