/*
 * Implements MallDatabase as a Room database over one SQLite file. It declares a 29-table schema
 * at version 38, creates, drops and validates those tables for RoomOpenHelper, and hands out one
 * lazily built DAO per interface. While Room builds the database it calls
 * createInvalidationTracker and createOpenHelper. When the file is first opened, the helper runs
 * createAllTables and onCreate for a new file, or migrations (or dropAllTables then
 * createAllTables) for an older version, then checks the result with onValidateSchema before
 * onOpen enables foreign keys and starts change tracking. The 22 DAO getters share this object's
 * monitor and cache each instance in a volatile field. Most statements go through the New Relic
 * SQLiteInstrumentation wrapper when the connection is a framework SQLiteDatabase, and straight to
 * the SupportSQLiteDatabase otherwise.
 */
package com.mobile.jdb;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ApiInfoDao;
import app.db.dao.ApiInfoRoomDao;
import app.db.dao.AvailableCountryDao;
import app.db.dao.AvailableCountryDaoImpl;
import app.db.dao.ConfigCacheTimeDao;
import app.db.dao.ConfigCacheTimeDaoImpl;
import app.db.dao.EnvironmentConfigDao;
import app.db.dao.EnvironmentConfigDaoImpl;
import app.db.dao.GameOneDao;
import app.db.dao.GameOneDaoImpl;
import app.db.dao.ProductDao;
import app.db.dao.RecentSearchRoomDao;
import app.db.dao.RecentlySearchDao;
import app.db.dao.ProductSearchRoomDao;
import app.db.dao.RecentlySearchQueryDao;
import app.db.dao.RecentSearchDaoImpl;
import app.db.dao.RecentlyViewDao;
import app.db.dao.RecentlyViewDaoImpl;

import app.dao.TalleVikDao;
import app.dao.TalleVikDaoImpl;
import app.dao.CurrencyDao;
import app.dao.CurrencyDaoImpl;
import app.dao.FreeShippingDao;
import app.dao.FreeShippingDaoImpl;
import app.dao.GamificationDao;
import app.dao.GamificationDaoImpl;
import app.dao.LanguageDao;
import app.dao.LanguageDaoImpl;
import app.dao.LiveChatConfigDao;
import app.dao.LiveChatConfigDao2;
import app.dao.MobileAboutCmsDao;
import app.dao.MobileAboutCmsDao2;
import app.dao.SelectedCountryDao;
import app.dao.SelectedCountryDao2;
import app.dao.SponsoredContentDao;
import app.dao.SponsoredContentDaoImpl;

import app.feed.db.NewsFeedTimestampDao;
import app.feed.db.NewsFeedTimestampDaoImpl;
import app.feed.db.TabsFeedDao;
import com.mobile.jdb.dao.GaltetiaAccountDao;
import com.mobile.jdb.dao.GaltetiaAccountDaoImpl;
import app.feed.db.FeedDaoImpl;

import com.mobile.jdb.dao.AdPlacementDao;
import com.mobile.jdb.dao.MallDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
@Instrumented
public final class MallDatabase_Impl extends MallDatabase {

  /**
   * Filled only by availableCountryDao(), which returns this AvailableCountryDaoImpl through the
   * AvailableCountryDao interface.
   */
  public volatile AvailableCountryDaoImpl availableCountryDao;

  /**
   * Filled only by apiInfoDao(). The concrete ApiInfoRoomDao is handed out as ApiInfoDao.
   */
  public volatile ApiInfoRoomDao apiInfoDao;

  /**
   * Typed RecentSearchDaoImpl, yet this field backs recentlySearchQueryDao() and is returned as
   * RecentlySearchQueryDao.
   */
  public volatile RecentSearchDaoImpl recentlySearchQueryDao;

  /**
   * Backs liveChatConfigDao(). The LiveChatConfigDao2 instance is returned as LiveChatConfigDao.
   */
  public volatile LiveChatConfigDao2 liveChatConfigDao;

  /**
   * Backs configCacheTimeDao(), holding the single ConfigCacheTimeDaoImpl once created.
   */
  public volatile ConfigCacheTimeDaoImpl configCacheTimeDao;

  /**
   * Typed ProductSearchRoomDao, but filled by recentlySearchDao() and returned as
   * RecentlySearchDao.
   */
  public volatile ProductSearchRoomDao recentlySearchDao;

  /**
   * Backs recentlyViewDao(), holding the single RecentlyViewDaoImpl once created.
   */
  public volatile RecentlyViewDaoImpl recentlyViewDao;

  /**
   * Shares its name with the productDao() getter, which stores a RecentSearchRoomDao here and
   * returns it as ProductDao.
   */
  public volatile RecentSearchRoomDao productDao;

  /**
   * Backs environmentConfigDao() with an EnvironmentConfigDaoImpl.
   */
  public volatile EnvironmentConfigDaoImpl environmentConfigDao;

  /**
   * Backs gameOneDao() with a GameOneDaoImpl.
   */
  public volatile GameOneDaoImpl gameOneDao;

  /**
   * Filled by adPlacementDao() with a MallDaoImpl, which is returned as AdPlacementDao.
   */
  public volatile MallDaoImpl adPlacementDao;

  /**
   * Filled by tabsFeedDao() with a FeedDaoImpl, which is returned as TabsFeedDao.
   */
  public volatile FeedDaoImpl tabsFeedDao;

  /**
   * Backs newsFeedTimestampDao() with a NewsFeedTimestampDaoImpl.
   */
  public volatile NewsFeedTimestampDaoImpl newsFeedTimestampDao;

  /**
   * Backs talleVikDao() with a TalleVikDaoImpl.
   */
  public volatile TalleVikDaoImpl talleVikDao;

  /**
   * Backs gamificationDao() with a GamificationDaoImpl.
   */
  public volatile GamificationDaoImpl gamificationDao;

  /**
   * Backs mobileAboutCmsDao(). The MobileAboutCmsDao2 instance is returned as MobileAboutCmsDao.
   */
  public volatile MobileAboutCmsDao2 mobileAboutCmsDao;

  /**
   * Backs freeShippingDao() with a FreeShippingDaoImpl.
   */
  public volatile FreeShippingDaoImpl freeShippingDao;

  /**
   * Backs sponsoredContentDao() with a SponsoredContentDaoImpl.
   */
  public volatile SponsoredContentDaoImpl sponsoredContentDao;

  /**
   * Backs currencyDao() with a CurrencyDaoImpl.
   */
  public volatile CurrencyDaoImpl currencyDao;

  /**
   * Backs selectedCountryDao(). The SelectedCountryDao2 instance is returned as
   * SelectedCountryDao.
   */
  public volatile SelectedCountryDao2 selectedCountryDao;

  /**
   * Backs languageDao() with a LanguageDaoImpl.
   */
  public volatile LanguageDaoImpl languageDao;

  /**
   * Filled by mGaltetiaAccountDao(), the one getter whose name is not the same as its field.
   */
  public volatile GaltetiaAccountDaoImpl galtetiaAccountDao;

  /**
   * Double-checked lazy creation, repeated by every DAO getter in this class. Suppose two threads
   * call it at once and both see null. The first to take the lock builds the MallDaoImpl. The
   * second then enters, finds the field set at the inner check, and returns that same object.
   * Later calls skip the lock entirely, so the synchronized block costs something only on the
   * first contended calls.
   */
  @Override
  public final AdPlacementDao adPlacementDao() {
    // Lock-free fast path. It is correct because the field is volatile: a thread that reads a
    // non-null reference also sees the DAO's constructor writes.
    if (adPlacementDao != null) {
      return adPlacementDao;
    } else {
      // Locking on this serialises creation with every other getter and with any other code that
      // synchronizes on the database object.
      synchronized(this) {
        // The second check is what prevents duplicates. A thread that waited for the lock may find
        // the DAO already built by the thread ahead of it. Without this check, each waiter would
        // build and publish its own MallDaoImpl.
        if(adPlacementDao == null) {
          // The DAO receives this database and uses it to run its own statements, so it is tied to
          // this database instance.
          adPlacementDao = new MallDaoImpl(this);
        }
        // Returns the field read under the lock, which is non-null on both paths through the inner
        // if.
        return adPlacementDao;
      }
    }
  }

  /**
   * Same double-checked pattern as adPlacementDao, creating at most one ApiInfoRoomDao per
   * database object.
   */
  @Override
  public final ApiInfoDao apiInfoDao() {
    if (apiInfoDao != null) {
      return apiInfoDao;
    } else {
      synchronized(this) {
        if(apiInfoDao == null) {
          apiInfoDao = new ApiInfoRoomDao(this);
        }
        return apiInfoDao;
      }
    }
  }

  /**
   * Same pattern again. The AvailableCountryDaoImpl is built on first use and shared by every
   * later caller.
   */
  @Override
  public final AvailableCountryDao availableCountryDao() {
    if (availableCountryDao != null) {
      return availableCountryDao;
    } else {
      synchronized(this) {
        if(availableCountryDao == null) {
          availableCountryDao = new AvailableCountryDaoImpl(this);
        }
        return availableCountryDao;
      }
    }
  }

  /**
   * Empties all 29 entity tables in one transaction and then may VACUUM the file.
   * room_master_table is left alone, so the stored identity hash survives and the next open does
   * not treat the file as new. Table structure and indices stay. DELETE does not reset the
   * AUTOINCREMENT counters kept in sqlite_sequence, so ids issued after a clear continue above the
   * highest id used before it. For example, if GameOneDTO held ids 1 to 3, the next insert still
   * gets 4.
   */
  @Override
  public final void clearAllTables() {
    // RoomDatabase rejects this call on the main thread unless main-thread queries were allowed on
    // the builder. The deletes and VACUUM below can take long on a large file.
    super.assertNotMainThread();
    // Opening the writable database runs the create, migrate and validate path first if the file
    // has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through RoomDatabase rather than on _db keeps the invalidation
      // tracker in step, so observers of these tables learn of the change after endTransaction.
      super.beginTransaction();
      // The instanceof test sends the statement through SQLiteInstrumentation when _db is also a
      // framework SQLiteDatabase, so the agent records it. Otherwise the statement runs on _db
      // directly. Both paths execute identical SQL, and the paired blocks below repeat the same
      // choice.
      if ((Object) _db instanceof SQLiteDatabase) {
        // Deferring foreign keys moves constraint checks to commit time, so the order of the
        // DELETEs below cannot trip a constraint midway. SQLite clears this setting itself at the
        // end of the transaction, so it does not leak into later work.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      } else {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        // Deletes children before parents. RecentlySearch and RecentlyView go before ProductDTO,
        // so the cascade from ProductDTO finds nothing left to remove.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RecentlySearch`");
      } else {
        _db.execSQL("DELETE FROM `RecentlySearch`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RecentlyView`");
      } else {
        _db.execSQL("DELETE FROM `RecentlyView`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        // ProductDTO is emptied after both tables whose product_sku references its sku. With
        // deferred checks, the reverse order would also commit, since every table is empty by
        // then.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ProductDTO`");
      } else {
        _db.execSQL("DELETE FROM `ProductDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ConfigCacheTime`");
      } else {
        _db.execSQL("DELETE FROM `ConfigCacheTime`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `EnvironmentConfigEntity`");
      } else {
        _db.execSQL("DELETE FROM `EnvironmentConfigEntity`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `GameOneDTO`");
      } else {
        _db.execSQL("DELETE FROM `GameOneDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AdsDTO`");
      } else {
        // AdsDTO is cleared before PlacementDTO, the parent of both of its foreign keys.
        _db.execSQL("DELETE FROM `AdsDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FeedDTO`");
      } else {
        _db.execSQL("DELETE FROM `FeedDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `PlacementDTO`");
      } else {
        // Once AdsDTO is empty, deleting placements has no AdsDTO rows to cascade to.
        _db.execSQL("DELETE FROM `PlacementDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `NativeFormatDTO`");
      } else {
        _db.execSQL("DELETE FROM `NativeFormatDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FeedSellerDTO`");
      } else {
        _db.execSQL("DELETE FROM `FeedSellerDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FeedBannerDTO`");
      } else {
        _db.execSQL("DELETE FROM `FeedBannerDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `NewsFeedTimestampDTO`");
      } else {
        _db.execSQL("DELETE FROM `NewsFeedTimestampDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        // TalleVikDTO has a writer-chosen key rather than AUTOINCREMENT, so after this clear any
        // id may be inserted again.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `TalleVikDTO`");
      } else {
        _db.execSQL("DELETE FROM `TalleVikDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SelectedCountryDTO`");
      } else {
        _db.execSQL("DELETE FROM `SelectedCountryDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FreeShippingDTO`");
      } else {
        _db.execSQL("DELETE FROM `FreeShippingDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SponsoredContentDTO`");
      } else {
        _db.execSQL("DELETE FROM `SponsoredContentDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `GamificationDTO`");
      } else {
        _db.execSQL("DELETE FROM `GamificationDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `MobileAboutCmsDTO`");
      } else {
        _db.execSQL("DELETE FROM `MobileAboutCmsDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `LanguageDTO`");
      } else {
        _db.execSQL("DELETE FROM `LanguageDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `CurrencyDTO`");
      } else {
        _db.execSQL("DELETE FROM `CurrencyDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `TabDTO`");
      } else {
        _db.execSQL("DELETE FROM `TabDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `TabsInfoDTO`");
      } else {
        _db.execSQL("DELETE FROM `TabsInfoDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AvailableCountryDTO`");
      } else {
        _db.execSQL("DELETE FROM `AvailableCountryDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        // AvailableCountryLanguageDTO has no foreign key to AvailableCountryDTO. Its position
        // relative to that table's delete has no effect.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AvailableCountryLanguageDTO`");
      } else {
        _db.execSQL("DELETE FROM `AvailableCountryLanguageDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ApiInfoDTO`");
      } else {
        _db.execSQL("DELETE FROM `ApiInfoDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        // The unique index on query survives the clear. Once the table is empty, a query text that
        // was stored before can be inserted again without a conflict.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RecentlySearchQueryDTO`");
      } else {
        _db.execSQL("DELETE FROM `RecentlySearchQueryDTO`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `LiveChatConfigEntity`");
      } else {
        _db.execSQL("DELETE FROM `LiveChatConfigEntity`");
      }
      // Runs on _db directly, with no instrumentation branch. This statement is not routed through
      // SQLiteInstrumentation even when _db is an SQLiteDatabase.
      _db.execSQL("DELETE FROM `GaltetiaAccountDTO`");
      // Reached only if every DELETE returned normally. An exception from any of them skips this
      // line, so endTransaction rolls back and all 29 tables keep their rows: the clear is
      // all-or-nothing.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Deferred foreign key checks run at this commit, and everything
      // after this point runs whether or not the deletes succeeded.
      super.endTransaction();
      // VACUUM runs after a full WAL checkpoint, and only outside a transaction.
      // VACUUM rebuilds the whole file to give back the pages freed by the deletes, so its cost
      // grows with the size of the database.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // A caller may have opened an outer transaction before calling this method. endTransaction
      // above then closes only the inner level, inTransaction stays true, and VACUUM is skipped
      // because SQLite refuses to run it inside a transaction.
      if (!_db.inTransaction()) {
          if ((Object) _db instanceof SQLiteDatabase) {
              SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
          } else {
              _db.execSQL("VACUUM");
          }
      }
    }
  }

  /**
   * Builds the tracker that Room uses to notify observers when these tables change. Both maps are
   * empty because the schema has no FTS shadow tables and no views.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must name all 29 tables created in createAllTables. A table left out here
    // would still accept writes, but observers of it would never be told about changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentlySearch","RecentlyView","ProductDTO","ConfigCacheTime","EnvironmentConfigEntity","GameOneDTO","AdsDTO","FeedDTO","PlacementDTO","NativeFormatDTO","FeedSellerDTO","FeedBannerDTO","NewsFeedTimestampDTO","TalleVikDTO","SelectedCountryDTO","FreeShippingDTO","SponsoredContentDTO","GamificationDTO","MobileAboutCmsDTO","LanguageDTO","CurrencyDTO","TabDTO","TabsInfoDTO","AvailableCountryDTO","AvailableCountryLanguageDTO","ApiInfoDTO","RecentlySearchQueryDTO","LiveChatConfigEntity","GaltetiaAccountDTO");
  }

  /**
   * Returns the SupportSQLiteOpenHelper that Room opens the file through. The anonymous delegate
   * below supplies the schema-specific steps RoomOpenHelper calls at create, upgrade and open
   * time.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(38) sets schema version 38, which RoomOpenHelper compares with the file's stored
    // version to decide between creating, migrating or simply opening. The first string after the
    // delegate must equal the hash that createAllTables writes into room_master_table. On each
    // open, RoomOpenHelper reads the stored hash and throws unless it matches that string or the
    // second, alternate one, so a schema change shipped without a version bump is caught at open
    // time.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // One row per product sku, with optional query text. product_sku references ProductDTO.sku
        // with ON DELETE CASCADE. Once foreign_keys is on, deleting ProductDTO row 'A' also
        // deletes the RecentlySearch row for 'A', and inserting a sku that ProductDTO lacks is
        // rejected.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RecentlySearch` (`product_sku` TEXT NOT NULL, `query` TEXT, PRIMARY KEY(`product_sku`), FOREIGN KEY(`product_sku`) REFERENCES `ProductDTO`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlySearch` (`product_sku` TEXT NOT NULL, `query` TEXT, PRIMARY KEY(`product_sku`), FOREIGN KEY(`product_sku`) REFERENCES `ProductDTO`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        // Same key and cascade as RecentlySearch, plus a required updated_date integer. Since
        // product_sku is the primary key, a product appears here at most once, so saving a second
        // view of it must replace or update the existing row rather than add another.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RecentlyView` (`product_sku` TEXT NOT NULL, `updated_date` INTEGER NOT NULL, PRIMARY KEY(`product_sku`), FOREIGN KEY(`product_sku`) REFERENCES `ProductDTO`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyView` (`product_sku` TEXT NOT NULL, `updated_date` INTEGER NOT NULL, PRIMARY KEY(`product_sku`), FOREIGN KEY(`product_sku`) REFERENCES `ProductDTO`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        // Parent of RecentlySearch and RecentlyView, keyed by sku. Every other column is nullable,
        // so a product can be stored with only its sku. The REAL price columns may hold NULL
        // rather than 0.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ProductDTO` (`sku` TEXT NOT NULL, `name` TEXT, `brand` TEXT, `price` REAL, `special_price` REAL, `price_range` TEXT, `discount` INTEGER, `imageUrl` TEXT, `combined_name` TEXT, `min_price` REAL, `max_price` REAL, `old_min_price` REAL, `old_max_price` REAL, PRIMARY KEY(`sku`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDTO` (`sku` TEXT NOT NULL, `name` TEXT, `brand` TEXT, `price` REAL, `special_price` REAL, `price_range` TEXT, `discount` INTEGER, `imageUrl` TEXT, `combined_name` TEXT, `min_price` REAL, `max_price` REAL, `old_min_price` REAL, `old_max_price` REAL, PRIMARY KEY(`sku`))");
        }
        // recentViewId is a plain INTEGER primary key with no AUTOINCREMENT, so the writer's value
        // is stored as the id and ids freed by deletes can be used again. validate_cache is
        // nullable.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ConfigCacheTime` (`validate_cache` INTEGER, `recentViewId` INTEGER NOT NULL, PRIMARY KEY(`recentViewId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigCacheTime` (`validate_cache` INTEGER, `recentViewId` INTEGER NOT NULL, PRIMARY KEY(`recentViewId`))");
        }
        // One wide configuration row keyed by environmentConfigId. Most flags are nullable
        // INTEGERs with DEFAULT 0, and is_enable_newsFeed defaults to 1. Besides the key, only
        // galtetia_account_enabled (default 1), cas_supported and pay_wallet (default 0) are NOT
        // NULL. A default applies only when an INSERT omits the column; naming a nullable column
        // and passing NULL stores NULL.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `EnvironmentConfigEntity` (`recommendations_hash` TEXT, `wallet_overlay` TEXT, `is_enable_no_results_page` INTEGER DEFAULT 0, `is_enable_account_module` INTEGER DEFAULT 0, `is_enable_home_page` INTEGER DEFAULT 0, `is_enable_pdp` INTEGER DEFAULT 0, `is_enable_pdp_bought_together` INTEGER DEFAULT 0, `is_enable_newsFeed` INTEGER DEFAULT 1, `newsFeed_default` TEXT, `time_stamp_for_news_feed` INTEGER DEFAULT 0, `time_stamp_for_explore_news_feed` INTEGER DEFAULT 0, `is_enable_chat` INTEGER DEFAULT 0, `live_chat_button_id` TEXT, `is_add_quantity_enabled` INTEGER DEFAULT 0, `chat_organization_id` TEXT, `chat_deployment_id` TEXT, `is_chat_enable_pdv` INTEGER DEFAULT 0, `galtetia_prime` TEXT, `inbox_messages_enabled` INTEGER DEFAULT 0, `risk_profiling_org_id` TEXT, `risk_profiling_domain` TEXT, `galtetia_account_enabled` INTEGER NOT NULL DEFAULT 1, `ads_tracking_url` TEXT, `cas_supported` INTEGER NOT NULL DEFAULT 0, `pay_wallet` INTEGER NOT NULL DEFAULT 0, `environmentConfigId` INTEGER NOT NULL, PRIMARY KEY(`environmentConfigId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `EnvironmentConfigEntity` (`recommendations_hash` TEXT, `wallet_overlay` TEXT, `is_enable_no_results_page` INTEGER DEFAULT 0, `is_enable_account_module` INTEGER DEFAULT 0, `is_enable_home_page` INTEGER DEFAULT 0, `is_enable_pdp` INTEGER DEFAULT 0, `is_enable_pdp_bought_together` INTEGER DEFAULT 0, `is_enable_newsFeed` INTEGER DEFAULT 1, `newsFeed_default` TEXT, `time_stamp_for_news_feed` INTEGER DEFAULT 0, `time_stamp_for_explore_news_feed` INTEGER DEFAULT 0, `is_enable_chat` INTEGER DEFAULT 0, `live_chat_button_id` TEXT, `is_add_quantity_enabled` INTEGER DEFAULT 0, `chat_organization_id` TEXT, `chat_deployment_id` TEXT, `is_chat_enable_pdv` INTEGER DEFAULT 0, `galtetia_prime` TEXT, `inbox_messages_enabled` INTEGER DEFAULT 0, `risk_profiling_org_id` TEXT, `risk_profiling_domain` TEXT, `galtetia_account_enabled` INTEGER NOT NULL DEFAULT 1, `ads_tracking_url` TEXT, `cas_supported` INTEGER NOT NULL DEFAULT 0, `pay_wallet` INTEGER NOT NULL DEFAULT 0, `environmentConfigId` INTEGER NOT NULL, PRIMARY KEY(`environmentConfigId`))");
        }
        // All game fields are nullable. id uses AUTOINCREMENT, so SQLite records the highest id in
        // sqlite_sequence and does not hand it out again after that row is deleted.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `GameOneDTO` (`is_game_active` INTEGER, `end_of_campaign_time` INTEGER, `campaign_time` INTEGER, `start_after` TEXT, `game_restart` INTEGER, `target` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `GameOneDTO` (`is_game_active` INTEGER, `end_of_campaign_time` INTEGER, `campaign_time` INTEGER, `start_after` TEXT, `game_restart` INTEGER, `target` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // Each row points at two PlacementDTO rows, through pdp_top_id and catalog_top_id, and
        // both keys cascade on delete. Deleting PlacementDTO id 5 removes every AdsDTO row whose
        // pdp_top_id or catalog_top_id is 5. An insert naming a placement id that does not exist
        // fails while foreign keys are enforced.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `AdsDTO` (`pdp_top_id` INTEGER NOT NULL, `catalog_top_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`pdp_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`catalog_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsDTO` (`pdp_top_id` INTEGER NOT NULL, `catalog_top_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`pdp_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`catalog_top_id`) REFERENCES `PlacementDTO`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        // Indexes on both child columns let the cascade from PlacementDTO find matching AdsDTO
        // rows without scanning the whole table. onValidateSchema expects exactly these two
        // non-unique indices by name, so renaming either one fails validation.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_AdsDTO_pdp_top_id` ON `AdsDTO` (`pdp_top_id`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdsDTO_pdp_top_id` ON `AdsDTO` (`pdp_top_id`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_AdsDTO_catalog_top_id` ON `AdsDTO` (`catalog_top_id`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdsDTO_catalog_top_id` ON `AdsDTO` (`catalog_top_id`)");
        }
        // Feed entries under an AUTOINCREMENT id. Thirteen of the fifteen data columns are NOT
        // NULL with no default, so an insert must supply each of them; only tab_id and
        // screen_track may be NULL. feed_seller_id has no foreign key, so changes to FeedSellerDTO
        // neither check nor remove rows here.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FeedDTO` (`label` TEXT NOT NULL, `feed_seller_id` INTEGER NOT NULL, `label_background_color` TEXT NOT NULL, `message` TEXT NOT NULL, `seller_name` TEXT NOT NULL, `target` TEXT NOT NULL, `tracking` TEXT NOT NULL, `type` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `share_url` TEXT NOT NULL, `share_text` TEXT NOT NULL, `title` TEXT NOT NULL, `is_following_feed` INTEGER NOT NULL, `tab_id` TEXT, `screen_track` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedDTO` (`label` TEXT NOT NULL, `feed_seller_id` INTEGER NOT NULL, `label_background_color` TEXT NOT NULL, `message` TEXT NOT NULL, `seller_name` TEXT NOT NULL, `target` TEXT NOT NULL, `tracking` TEXT NOT NULL, `type` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `share_url` TEXT NOT NULL, `share_text` TEXT NOT NULL, `title` TEXT NOT NULL, `is_following_feed` INTEGER NOT NULL, `tab_id` TEXT, `screen_track` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // Parent of both AdsDTO foreign keys. ad_unit is nullable, and the AUTOINCREMENT id is not
        // reissued after a delete.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `PlacementDTO` (`ad_unit` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `PlacementDTO` (`ad_unit` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // placement_id is a nullable plain integer with no foreign key. Unlike AdsDTO, nothing in
        // the schema ties these rows to PlacementDTO or removes them when a placement is deleted.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `NativeFormatDTO` (`placement_id` INTEGER, `native_format_id` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `NativeFormatDTO` (`placement_id` INTEGER, `native_format_id` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // Keyed by the seller_id the writer supplies, not a generated id. A second row with the
        // same seller_id conflicts with the primary key.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FeedSellerDTO` (`seller_id` INTEGER NOT NULL, `seller_name` TEXT NOT NULL, `seller_is_followed` INTEGER NOT NULL, PRIMARY KEY(`seller_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedSellerDTO` (`seller_id` INTEGER NOT NULL, `seller_name` TEXT NOT NULL, `seller_is_followed` INTEGER NOT NULL, PRIMARY KEY(`seller_id`))");
        }
        // feed_id is a required integer with no foreign key. Banners are not cascaded when feed
        // rows go away, and all five data columns must be given on insert.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FeedBannerDTO` (`feed_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `share_text` TEXT NOT NULL, `share_url` TEXT NOT NULL, `target` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedBannerDTO` (`feed_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `share_text` TEXT NOT NULL, `share_url` TEXT NOT NULL, `target` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // tab_id is required but not unique, and the key is a generated id. Nothing in the schema
        // stops several timestamp rows for the same tab.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `NewsFeedTimestampDTO` (`timestamp` INTEGER NOT NULL, `tab_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeedTimestampDTO` (`timestamp` INTEGER NOT NULL, `tab_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // talleVikId is the rowid and is chosen by the writer. All columns are NOT NULL
          // with no defaults, so every insert must supply all eight.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `TalleVikDTO` (`country_phone_number` TEXT NOT NULL, `push_token` TEXT NOT NULL, `call_to_order_enabled` INTEGER NOT NULL, `is_facebook_available` INTEGER NOT NULL, `available_countries_loaded` INTEGER NOT NULL, `countries_configs_loaded` INTEGER NOT NULL, `country_changed` INTEGER NOT NULL, `talleVikId` INTEGER NOT NULL, PRIMARY KEY(`talleVikId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TalleVikDTO` (`country_phone_number` TEXT NOT NULL, `push_token` TEXT NOT NULL, `call_to_order_enabled` INTEGER NOT NULL, `is_facebook_available` INTEGER NOT NULL, `available_countries_loaded` INTEGER NOT NULL, `countries_configs_loaded` INTEGER NOT NULL, `country_changed` INTEGER NOT NULL, `talleVikId` INTEGER NOT NULL, PRIMARY KEY(`talleVikId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Same pattern as TalleVikDTO: a writer-chosen rowid key, and all eight columns NOT
          // NULL with no defaults.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `SelectedCountryDTO` (`country_name` TEXT NOT NULL, `country_url` TEXT NOT NULL, `country_flag` TEXT NOT NULL, `country_iso` TEXT NOT NULL, `country_user_agent_authorization_key` TEXT NOT NULL, `country_force_https` INTEGER NOT NULL, `country_is_live` INTEGER NOT NULL, `selectedCountryId` INTEGER NOT NULL, PRIMARY KEY(`selectedCountryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedCountryDTO` (`country_name` TEXT NOT NULL, `country_url` TEXT NOT NULL, `country_flag` TEXT NOT NULL, `country_iso` TEXT NOT NULL, `country_user_agent_authorization_key` TEXT NOT NULL, `country_force_https` INTEGER NOT NULL, `country_is_live` INTEGER NOT NULL, `selectedCountryId` INTEGER NOT NULL, PRIMARY KEY(`selectedCountryId`))");
        }
        // freeShippingId is chosen by the writer. Both label texts and both flags are required,
        // with no defaults.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FreeShippingDTO` (`shop_first_label` TEXT NOT NULL, `shop_first_overlay` TEXT NOT NULL, `is_shop_first` INTEGER NOT NULL, `is_shop_global` INTEGER NOT NULL, `freeShippingId` INTEGER NOT NULL, PRIMARY KEY(`freeShippingId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FreeShippingDTO` (`shop_first_label` TEXT NOT NULL, `shop_first_overlay` TEXT NOT NULL, `is_shop_first` INTEGER NOT NULL, `is_shop_global` INTEGER NOT NULL, `freeShippingId` INTEGER NOT NULL, PRIMARY KEY(`freeShippingId`))");
        }
        // Besides the hash and four enable flags, first_position and recurrence are required
        // integers. sponsoredContentId is supplied by the writer, not generated.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `SponsoredContentDTO` (`sponsored_hash` TEXT NOT NULL, `is_catalog_enabled` INTEGER NOT NULL, `is_pdp_enabled` INTEGER NOT NULL, `is_search_enabled` INTEGER NOT NULL, `first_position` INTEGER NOT NULL, `recurrence` INTEGER NOT NULL, `is_enable_catalog_first_row` INTEGER NOT NULL, `sponsoredContentId` INTEGER NOT NULL, PRIMARY KEY(`sponsoredContentId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SponsoredContentDTO` (`sponsored_hash` TEXT NOT NULL, `is_catalog_enabled` INTEGER NOT NULL, `is_pdp_enabled` INTEGER NOT NULL, `is_search_enabled` INTEGER NOT NULL, `first_position` INTEGER NOT NULL, `recurrence` INTEGER NOT NULL, `is_enable_catalog_first_row` INTEGER NOT NULL, `sponsoredContentId` INTEGER NOT NULL, PRIMARY KEY(`sponsoredContentId`))");
        }
        // Unlike GameOneDTO, where campaign_time is nullable, all four columns here are required.
        // play_after is stored as TEXT.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `GamificationDTO` (`target` TEXT NOT NULL, `play_after` TEXT NOT NULL, `campaign_time` INTEGER NOT NULL, `gamificationId` INTEGER NOT NULL, PRIMARY KEY(`gamificationId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `GamificationDTO` (`target` TEXT NOT NULL, `play_after` TEXT NOT NULL, `campaign_time` INTEGER NOT NULL, `gamificationId` INTEGER NOT NULL, PRIMARY KEY(`gamificationId`))");
        }
        // Label and target pairs under an AUTOINCREMENT id. Because clearAllTables uses DELETE,
        // ids continue from the old maximum after a clear.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `MobileAboutCmsDTO` (`label` TEXT NOT NULL, `target` TEXT NOT NULL, `mobileAboutCmsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileAboutCmsDTO` (`label` TEXT NOT NULL, `target` TEXT NOT NULL, `mobileAboutCmsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // is_selected and is_default are separate required flags. The schema does not limit how
        // many rows may set either one.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `LanguageDTO` (`language_code` TEXT NOT NULL, `language_name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageDTO` (`language_code` TEXT NOT NULL, `language_name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // thousands_step and decimals_step are TEXT and no_decimals is an integer flag. currencyId
        // comes from the writer.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `CurrencyDTO` (`currency_iso` TEXT NOT NULL, `currency_symbol` TEXT NOT NULL, `thousands_step` TEXT NOT NULL, `decimals_step` TEXT NOT NULL, `no_decimals` INTEGER NOT NULL, `currencyId` INTEGER NOT NULL, PRIMARY KEY(`currencyId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyDTO` (`currency_iso` TEXT NOT NULL, `currency_symbol` TEXT NOT NULL, `thousands_step` TEXT NOT NULL, `decimals_step` TEXT NOT NULL, `no_decimals` INTEGER NOT NULL, `currencyId` INTEGER NOT NULL, PRIMARY KEY(`currencyId`))");
        }
        // info_id is a required integer without a foreign key to any table, so no delete elsewhere
        // removes tab rows.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `TabDTO` (`info_id` INTEGER NOT NULL, `tab_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TabDTO` (`info_id` INTEGER NOT NULL, `tab_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // Holds only a required md5 text under a generated id.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `TabsInfoDTO` (`md5` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `TabsInfoDTO` (`md5` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // All eight data columns are required, and available_country_id is generated with
        // AUTOINCREMENT.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `AvailableCountryDTO` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `flag` TEXT NOT NULL, `user_agent` TEXT NOT NULL, `country_iso` TEXT NOT NULL, `http_protocol` TEXT NOT NULL, `force_https` INTEGER NOT NULL, `is_dev` INTEGER NOT NULL, `available_country_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableCountryDTO` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `flag` TEXT NOT NULL, `user_agent` TEXT NOT NULL, `country_iso` TEXT NOT NULL, `http_protocol` TEXT NOT NULL, `force_https` INTEGER NOT NULL, `is_dev` INTEGER NOT NULL, `available_country_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // country_id is a required integer with no foreign key. These rows are neither checked
        // against nor cascaded from AvailableCountryDTO.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `AvailableCountryLanguageDTO` (`country_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `available_country_language_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableCountryLanguageDTO` (`country_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `available_country_language_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        // Keyed by the name text, so there is at most one row per name. md5 and url are required.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ApiInfoDTO` (`name` TEXT NOT NULL, `md5` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`name`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiInfoDTO` (`name` TEXT NOT NULL, `md5` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`name`))");
        }
        // Unlike the other tables with generated keys, id is declared first here. query, target,
        // type and result are required, while price, total_products and image are optional.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RecentlySearchQueryDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `target` TEXT NOT NULL, `type` INTEGER NOT NULL, `result` TEXT NOT NULL, `price` REAL, `total_products` TEXT, `image` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlySearchQueryDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `target` TEXT NOT NULL, `type` INTEGER NOT NULL, `result` TEXT NOT NULL, `price` REAL, `total_products` TEXT, `image` TEXT)");
        }
        // The unique index makes query text a second key. Inserting 'shoes' when a row with query
        // 'shoes' exists is a constraint conflict, resolved by the conflict clause of the writing
        // statement. Comparison uses the default BINARY collation, so 'Shoes' and 'shoes' count as
        // different keys.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentlySearchQueryDTO_query` ON `RecentlySearchQueryDTO` (`query`)");
        } else {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentlySearchQueryDTO_query` ON `RecentlySearchQueryDTO` (`query`)");
        }
        // One row per chat_provider text key. The config text and the flag are both required.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `LiveChatConfigEntity` (`chat_provider` TEXT NOT NULL, `config_request` TEXT NOT NULL, `is_chat_enabled_on_pdv` INTEGER NOT NULL, PRIMARY KEY(`chat_provider`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChatConfigEntity` (`chat_provider` TEXT NOT NULL, `config_request` TEXT NOT NULL, `is_chat_enabled_on_pdv` INTEGER NOT NULL, PRIMARY KEY(`chat_provider`))");
        }
        // GaltetiaAccountDTO holds only its customer_id text key. Like its DELETE and DROP, this
        // statement runs on _db directly rather than through the instrumentation branch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GaltetiaAccountDTO` (`customer_id` TEXT NOT NULL, PRIMARY KEY(`customer_id`))");
        // room_master_table is created in the same run as the entity tables, so a fresh file
        // records its schema identity straight away.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on the fixed row id keeps a single identity row however often this
          // runs. The hash text is the same string passed as the identity hash to RoomOpenHelper,
          // and the two must stay equal or the next open fails the identity check.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75ef92b95e026cca2deba83b260e6a3c')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75ef92b95e026cca2deba83b260e6a3c')");
        }
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Child tables go before their parents: RecentlySearch and RecentlyView before ProductDTO,
        // and AdsDTO before PlacementDTO.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RecentlySearch`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `RecentlySearch`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RecentlyView`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `RecentlyView`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ProductDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ProductDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ConfigCacheTime`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ConfigCacheTime`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `EnvironmentConfigEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `EnvironmentConfigEntity`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `GameOneDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `GameOneDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `AdsDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `AdsDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FeedDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `FeedDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `PlacementDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `PlacementDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `NativeFormatDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `NativeFormatDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FeedSellerDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `FeedSellerDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FeedBannerDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `FeedBannerDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `NewsFeedTimestampDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `NewsFeedTimestampDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `TalleVikDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `TalleVikDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `SelectedCountryDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `SelectedCountryDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FreeShippingDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `FreeShippingDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `SponsoredContentDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `SponsoredContentDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `GamificationDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `GamificationDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `MobileAboutCmsDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `MobileAboutCmsDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `LanguageDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `LanguageDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `CurrencyDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `CurrencyDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `TabDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `TabDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `TabsInfoDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `TabsInfoDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `AvailableCountryDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `AvailableCountryDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `AvailableCountryLanguageDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `AvailableCountryLanguageDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ApiInfoDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ApiInfoDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RecentlySearchQueryDTO`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `RecentlySearchQueryDTO`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `LiveChatConfigEntity`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `LiveChatConfigEntity`");
        }
        _db.execSQL("DROP TABLE IF EXISTS `GaltetiaAccountDTO`");
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added. Each callback is told that all stored data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that RoomDatabase methods used by the callbacks below already find the
        // open connection.
        mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off, so it must be turned on
        // at every open. Without it, the CASCADE clauses on RecentlySearch, RecentlyView and
        // AdsDTO have no effect and rows pointing at missing parents are accepted.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        } else {
          _db.execSQL("PRAGMA foreign_keys = ON");
        }
        // Sets up the tracker from createInvalidationTracker on this connection, so later writes
        // to the 29 tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after foreign keys and tracking are active, so any statement they
        // issue is both enforced and observed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before RoomOpenHelper applies migrations, removing Room's FTS content-sync triggers
        // so migration steps can alter tables. This schema declares no FTS tables, as the empty
        // shadow-table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map key is the column name. TableInfo.Column takes the name, the declared type, the
        // not-null flag, the position within the primary key (1 for the first key column, 0
        // otherwise), the default value text and the source of the info.
        final HashMap<String, TableInfo.Column> _columnsRecentlySearch = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlySearch.put("product_sku", new TableInfo.Column("product_sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearch.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearch = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, then the
        // child and parent column lists. This entry matches the CASCADE and NO ACTION clauses in
        // the CREATE statement.
        _foreignKeysRecentlySearch.add(new TableInfo.ForeignKey("ProductDTO", "CASCADE", "NO ACTION",Arrays.asList("product_sku"),Arrays.asList("sku")));
        final HashSet<TableInfo.Index> _indicesRecentlySearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlySearch = new TableInfo("RecentlySearch", _columnsRecentlySearch, _foreignKeysRecentlySearch, _indicesRecentlySearch);
        // Reads the table as it exists in the file, including its columns, foreign keys and
        // indices.
        final TableInfo _existingRecentlySearch = TableInfo.read(_db, "RecentlySearch");
        // equals compares the name, columns and foreign keys, plus indices when both sides list
        // them. If a migration had created RecentlySearch.query as TEXT NOT NULL, the read column
        // would report notNull true against false here, the objects would differ, and this returns
        // the failure.
        if (! _infoRecentlySearch.equals(_existingRecentlySearch)) {
          // The message names the table and its entity class and prints both versions, so the
          // differing column or key can be read straight from the exception.
          return new RoomOpenHelper.ValidationResult(false, "RecentlySearch(com.mobile.jdb.entities.RecentlySearch).\n"
                  + " Expected:\n" + _infoRecentlySearch + "\n"
                  + " Found:\n" + _existingRecentlySearch);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyView = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyView.put("product_sku", new TableInfo.Column("product_sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyView.put("updated_date", new TableInfo.Column("updated_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyView = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecentlyView.add(new TableInfo.ForeignKey("ProductDTO", "CASCADE", "NO ACTION",Arrays.asList("product_sku"),Arrays.asList("sku")));
        final HashSet<TableInfo.Index> _indicesRecentlyView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyView = new TableInfo("RecentlyView", _columnsRecentlyView, _foreignKeysRecentlyView, _indicesRecentlyView);
        final TableInfo _existingRecentlyView = TableInfo.read(_db, "RecentlyView");
        if (! _infoRecentlyView.equals(_existingRecentlyView)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentlyView(com.mobile.jdb.entities.RecentlyView).\n"
                  + " Expected:\n" + _infoRecentlyView + "\n"
                  + " Found:\n" + _existingRecentlyView);
        }
        // Thirteen columns with sku at key position 1 and no foreign keys or indices of its own.
        // The keys that point at ProductDTO are declared on RecentlySearch and RecentlyView.
        final HashMap<String, TableInfo.Column> _columnsProductDTO = new HashMap<String, TableInfo.Column>(13);
        _columnsProductDTO.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("special_price", new TableInfo.Column("special_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("price_range", new TableInfo.Column("price_range", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("combined_name", new TableInfo.Column("combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("min_price", new TableInfo.Column("min_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("max_price", new TableInfo.Column("max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("old_min_price", new TableInfo.Column("old_min_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("old_max_price", new TableInfo.Column("old_max_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDTO = new TableInfo("ProductDTO", _columnsProductDTO, _foreignKeysProductDTO, _indicesProductDTO);
        final TableInfo _existingProductDTO = TableInfo.read(_db, "ProductDTO");
        if (! _infoProductDTO.equals(_existingProductDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDTO(com.mobile.jdb.entities.ProductDTO).\n"
                  + " Expected:\n" + _infoProductDTO + "\n"
                  + " Found:\n" + _existingProductDTO);
        }
        // recentViewId is the key at position 1, and validate_cache is the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsConfigCacheTime = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigCacheTime.put("validate_cache", new TableInfo.Column("validate_cache", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigCacheTime.put("recentViewId", new TableInfo.Column("recentViewId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigCacheTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigCacheTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigCacheTime = new TableInfo("ConfigCacheTime", _columnsConfigCacheTime, _foreignKeysConfigCacheTime, _indicesConfigCacheTime);
        final TableInfo _existingConfigCacheTime = TableInfo.read(_db, "ConfigCacheTime");
        if (! _infoConfigCacheTime.equals(_existingConfigCacheTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigCacheTime(com.mobile.jdb.entities.ConfigCacheTime).\n"
                  + " Expected:\n" + _infoConfigCacheTime + "\n"
                  + " Found:\n" + _existingConfigCacheTime);
        }
        // The expected default strings must match the DEFAULT clauses on disk as SQLite reports
        // them. A file whose is_enable_newsFeed column has DEFAULT 0 instead of 1 fails here, even
        // though names and types agree.
        final HashMap<String, TableInfo.Column> _columnsEnvironmentConfigEntity = new HashMap<String, TableInfo.Column>(26);
        _columnsEnvironmentConfigEntity.put("recommendations_hash", new TableInfo.Column("recommendations_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("wallet_overlay", new TableInfo.Column("wallet_overlay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable columns with a default pass notNull false together with the default text "0".
        _columnsEnvironmentConfigEntity.put("is_enable_no_results_page", new TableInfo.Column("is_enable_no_results_page", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_account_module", new TableInfo.Column("is_enable_account_module", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_home_page", new TableInfo.Column("is_enable_home_page", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_pdp", new TableInfo.Column("is_enable_pdp", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_pdp_bought_together", new TableInfo.Column("is_enable_pdp_bought_together", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_newsFeed", new TableInfo.Column("is_enable_newsFeed", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("newsFeed_default", new TableInfo.Column("newsFeed_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("time_stamp_for_news_feed", new TableInfo.Column("time_stamp_for_news_feed", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("time_stamp_for_explore_news_feed", new TableInfo.Column("time_stamp_for_explore_news_feed", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_enable_chat", new TableInfo.Column("is_enable_chat", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("live_chat_button_id", new TableInfo.Column("live_chat_button_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_add_quantity_enabled", new TableInfo.Column("is_add_quantity_enabled", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("chat_organization_id", new TableInfo.Column("chat_organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("chat_deployment_id", new TableInfo.Column("chat_deployment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("is_chat_enable_pdv", new TableInfo.Column("is_chat_enable_pdv", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("galtetia_prime", new TableInfo.Column("galtetia_prime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("inbox_messages_enabled", new TableInfo.Column("inbox_messages_enabled", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("risk_profiling_org_id", new TableInfo.Column("risk_profiling_org_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("risk_profiling_domain", new TableInfo.Column("risk_profiling_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // galtetia_account_enabled is both NOT NULL and defaulted, so it has notNull true with
        // default "1". cas_supported and pay_wallet below take the same form with "0".
        _columnsEnvironmentConfigEntity.put("galtetia_account_enabled", new TableInfo.Column("galtetia_account_enabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("ads_tracking_url", new TableInfo.Column("ads_tracking_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("cas_supported", new TableInfo.Column("cas_supported", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironmentConfigEntity.put("pay_wallet", new TableInfo.Column("pay_wallet", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // environmentConfigId has no default and is the only key column.
        _columnsEnvironmentConfigEntity.put("environmentConfigId", new TableInfo.Column("environmentConfigId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironmentConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironmentConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironmentConfigEntity = new TableInfo("EnvironmentConfigEntity", _columnsEnvironmentConfigEntity, _foreignKeysEnvironmentConfigEntity, _indicesEnvironmentConfigEntity);
        final TableInfo _existingEnvironmentConfigEntity = TableInfo.read(_db, "EnvironmentConfigEntity");
        if (! _infoEnvironmentConfigEntity.equals(_existingEnvironmentConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EnvironmentConfigEntity(com.mobile.jdb.entities.EnvironmentConfigEntity).\n"
                  + " Expected:\n" + _infoEnvironmentConfigEntity + "\n"
                  + " Found:\n" + _existingEnvironmentConfigEntity);
        }
        // Seven columns. AUTOINCREMENT is not part of TableInfo, so for id only the NOT NULL flag
        // and key position 1 are compared.
        final HashMap<String, TableInfo.Column> _columnsGameOneDTO = new HashMap<String, TableInfo.Column>(7);
        _columnsGameOneDTO.put("is_game_active", new TableInfo.Column("is_game_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("end_of_campaign_time", new TableInfo.Column("end_of_campaign_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("campaign_time", new TableInfo.Column("campaign_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("start_after", new TableInfo.Column("start_after", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("game_restart", new TableInfo.Column("game_restart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameOneDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameOneDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameOneDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameOneDTO = new TableInfo("GameOneDTO", _columnsGameOneDTO, _foreignKeysGameOneDTO, _indicesGameOneDTO);
        final TableInfo _existingGameOneDTO = TableInfo.read(_db, "GameOneDTO");
        if (! _infoGameOneDTO.equals(_existingGameOneDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "GameOneDTO(com.mobile.jdb.entities.GameOneDTO).\n"
                  + " Expected:\n" + _infoGameOneDTO + "\n"
                  + " Found:\n" + _existingGameOneDTO);
        }
        // Both placement columns are required non-key integers, and id is key position 1.
        final HashMap<String, TableInfo.Column> _columnsAdsDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsAdsDTO.put("pdp_top_id", new TableInfo.Column("pdp_top_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsDTO.put("catalog_top_id", new TableInfo.Column("catalog_top_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsDTO = new HashSet<TableInfo.ForeignKey>(2);
        // The two ForeignKey entries share a parent table and differ only in child column, so the
        // set keeps both.
        _foreignKeysAdsDTO.add(new TableInfo.ForeignKey("PlacementDTO", "CASCADE", "NO ACTION",Arrays.asList("pdp_top_id"),Arrays.asList("id")));
        _foreignKeysAdsDTO.add(new TableInfo.ForeignKey("PlacementDTO", "CASCADE", "NO ACTION",Arrays.asList("catalog_top_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdsDTO = new HashSet<TableInfo.Index>(2);
        // Index takes a name, a unique flag, the columns and their sort orders. Both indices are
        // non-unique and ascending, as created in createAllTables.
        _indicesAdsDTO.add(new TableInfo.Index("index_AdsDTO_pdp_top_id", false, Arrays.asList("pdp_top_id"),Arrays.asList("ASC")));
        _indicesAdsDTO.add(new TableInfo.Index("index_AdsDTO_catalog_top_id", false, Arrays.asList("catalog_top_id"),Arrays.asList("ASC")));
        final TableInfo _infoAdsDTO = new TableInfo("AdsDTO", _columnsAdsDTO, _foreignKeysAdsDTO, _indicesAdsDTO);
        final TableInfo _existingAdsDTO = TableInfo.read(_db, "AdsDTO");
        if (! _infoAdsDTO.equals(_existingAdsDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsDTO(com.mobile.jdb.entities.AdsDTO).\n"
                  + " Expected:\n" + _infoAdsDTO + "\n"
                  + " Found:\n" + _existingAdsDTO);
        }
        // Sixteen columns, all NOT NULL except tab_id and screen_track, as in the CREATE
        // statement. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsFeedDTO = new HashMap<String, TableInfo.Column>(16);
        _columnsFeedDTO.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("feed_seller_id", new TableInfo.Column("feed_seller_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("label_background_color", new TableInfo.Column("label_background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("seller_name", new TableInfo.Column("seller_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("tracking", new TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("share_url", new TableInfo.Column("share_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("share_text", new TableInfo.Column("share_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("is_following_feed", new TableInfo.Column("is_following_feed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("tab_id", new TableInfo.Column("tab_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("screen_track", new TableInfo.Column("screen_track", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedDTO = new TableInfo("FeedDTO", _columnsFeedDTO, _foreignKeysFeedDTO, _indicesFeedDTO);
        final TableInfo _existingFeedDTO = TableInfo.read(_db, "FeedDTO");
        if (! _infoFeedDTO.equals(_existingFeedDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedDTO(com.mobile.jdb.entities.newsfeed.feeds.FeedDTO).\n"
                  + " Expected:\n" + _infoFeedDTO + "\n"
                  + " Found:\n" + _existingFeedDTO);
        }
        // ad_unit is the nullable data column and id the key that AdsDTO references.
        final HashMap<String, TableInfo.Column> _columnsPlacementDTO = new HashMap<String, TableInfo.Column>(2);
        _columnsPlacementDTO.put("ad_unit", new TableInfo.Column("ad_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlacementDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlacementDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlacementDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlacementDTO = new TableInfo("PlacementDTO", _columnsPlacementDTO, _foreignKeysPlacementDTO, _indicesPlacementDTO);
        final TableInfo _existingPlacementDTO = TableInfo.read(_db, "PlacementDTO");
        if (! _infoPlacementDTO.equals(_existingPlacementDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "PlacementDTO(com.mobile.jdb.entities.PlacementDTO).\n"
                  + " Expected:\n" + _infoPlacementDTO + "\n"
                  + " Found:\n" + _existingPlacementDTO);
        }
        // The empty foreign key set is compared exactly. A foreign key on placement_id added to
        // the file would be reported as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsNativeFormatDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsNativeFormatDTO.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeFormatDTO.put("native_format_id", new TableInfo.Column("native_format_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeFormatDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNativeFormatDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNativeFormatDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNativeFormatDTO = new TableInfo("NativeFormatDTO", _columnsNativeFormatDTO, _foreignKeysNativeFormatDTO, _indicesNativeFormatDTO);
        final TableInfo _existingNativeFormatDTO = TableInfo.read(_db, "NativeFormatDTO");
        if (! _infoNativeFormatDTO.equals(_existingNativeFormatDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "NativeFormatDTO(com.mobile.jdb.entities.NativeFormatDTO).\n"
                  + " Expected:\n" + _infoNativeFormatDTO + "\n"
                  + " Found:\n" + _existingNativeFormatDTO);
        }
        // seller_id is key position 1. The insertion order into the HashMap has no bearing on the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsFeedSellerDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedSellerDTO.put("seller_id", new TableInfo.Column("seller_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSellerDTO.put("seller_name", new TableInfo.Column("seller_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSellerDTO.put("seller_is_followed", new TableInfo.Column("seller_is_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedSellerDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedSellerDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedSellerDTO = new TableInfo("FeedSellerDTO", _columnsFeedSellerDTO, _foreignKeysFeedSellerDTO, _indicesFeedSellerDTO);
        final TableInfo _existingFeedSellerDTO = TableInfo.read(_db, "FeedSellerDTO");
        if (! _infoFeedSellerDTO.equals(_existingFeedSellerDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedSellerDTO(com.mobile.jdb.entities.newsfeed.feeds.FeedSellerDTO).\n"
                  + " Expected:\n" + _infoFeedSellerDTO + "\n"
                  + " Found:\n" + _existingFeedSellerDTO);
        }
        // All six columns are required, and feed_id is plain data rather than a key.
        final HashMap<String, TableInfo.Column> _columnsFeedBannerDTO = new HashMap<String, TableInfo.Column>(6);
        _columnsFeedBannerDTO.put("feed_id", new TableInfo.Column("feed_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedBannerDTO.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedBannerDTO.put("share_text", new TableInfo.Column("share_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedBannerDTO.put("share_url", new TableInfo.Column("share_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedBannerDTO.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedBannerDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedBannerDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedBannerDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedBannerDTO = new TableInfo("FeedBannerDTO", _columnsFeedBannerDTO, _foreignKeysFeedBannerDTO, _indicesFeedBannerDTO);
        final TableInfo _existingFeedBannerDTO = TableInfo.read(_db, "FeedBannerDTO");
        if (! _infoFeedBannerDTO.equals(_existingFeedBannerDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedBannerDTO(com.mobile.jdb.entities.newsfeed.feeds.FeedBannerDTO).\n"
                  + " Expected:\n" + _infoFeedBannerDTO + "\n"
                  + " Found:\n" + _existingFeedBannerDTO);
        }
        // No index on tab_id is expected, so an index added on disk for it would fail validation.
        final HashMap<String, TableInfo.Column> _columnsNewsFeedTimestampDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsNewsFeedTimestampDTO.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeedTimestampDTO.put("tab_id", new TableInfo.Column("tab_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFeedTimestampDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFeedTimestampDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFeedTimestampDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFeedTimestampDTO = new TableInfo("NewsFeedTimestampDTO", _columnsNewsFeedTimestampDTO, _foreignKeysNewsFeedTimestampDTO, _indicesNewsFeedTimestampDTO);
        final TableInfo _existingNewsFeedTimestampDTO = TableInfo.read(_db, "NewsFeedTimestampDTO");
        if (! _infoNewsFeedTimestampDTO.equals(_existingNewsFeedTimestampDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsFeedTimestampDTO(com.mobile.jdb.entities.newsfeed.NewsFeedTimestampDTO).\n"
                  + " Expected:\n" + _infoNewsFeedTimestampDTO + "\n"
                  + " Found:\n" + _existingNewsFeedTimestampDTO);
        }
        // Seven required data columns plus talleVikId at key position 1, with no defaults on any
        // of them.
        final HashMap<String, TableInfo.Column> _columnsTalleVikDTO = new HashMap<String, TableInfo.Column>(8);
        _columnsTalleVikDTO.put("country_phone_number", new TableInfo.Column("country_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("push_token", new TableInfo.Column("push_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("call_to_order_enabled", new TableInfo.Column("call_to_order_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("is_facebook_available", new TableInfo.Column("is_facebook_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("available_countries_loaded", new TableInfo.Column("available_countries_loaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("countries_configs_loaded", new TableInfo.Column("countries_configs_loaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("country_changed", new TableInfo.Column("country_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalleVikDTO.put("talleVikId", new TableInfo.Column("talleVikId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalleVikDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalleVikDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalleVikDTO = new TableInfo("TalleVikDTO", _columnsTalleVikDTO, _foreignKeysTalleVikDTO, _indicesTalleVikDTO);
        final TableInfo _existingTalleVikDTO = TableInfo.read(_db, "TalleVikDTO");
        if (! _infoTalleVikDTO.equals(_existingTalleVikDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "TalleVikDTO(com.mobile.jdb.entities.tallevik.TalleVikDTO).\n"
                  + " Expected:\n" + _infoTalleVikDTO + "\n"
                  + " Found:\n" + _existingTalleVikDTO);
        }
        // Mirrors the SelectedCountryDTO table: seven required data columns and selectedCountryId
        // as the key.
        final HashMap<String, TableInfo.Column> _columnsSelectedCountryDTO = new HashMap<String, TableInfo.Column>(8);
        _columnsSelectedCountryDTO.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_url", new TableInfo.Column("country_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_flag", new TableInfo.Column("country_flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_iso", new TableInfo.Column("country_iso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_user_agent_authorization_key", new TableInfo.Column("country_user_agent_authorization_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_force_https", new TableInfo.Column("country_force_https", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("country_is_live", new TableInfo.Column("country_is_live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedCountryDTO.put("selectedCountryId", new TableInfo.Column("selectedCountryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedCountryDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedCountryDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedCountryDTO = new TableInfo("SelectedCountryDTO", _columnsSelectedCountryDTO, _foreignKeysSelectedCountryDTO, _indicesSelectedCountryDTO);
        final TableInfo _existingSelectedCountryDTO = TableInfo.read(_db, "SelectedCountryDTO");
        if (! _infoSelectedCountryDTO.equals(_existingSelectedCountryDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedCountryDTO(com.mobile.jdb.entities.tallevik.SelectedCountryDTO).\n"
                  + " Expected:\n" + _infoSelectedCountryDTO + "\n"
                  + " Found:\n" + _existingSelectedCountryDTO);
        }
        // Five required columns, with freeShippingId as the key.
        final HashMap<String, TableInfo.Column> _columnsFreeShippingDTO = new HashMap<String, TableInfo.Column>(5);
        _columnsFreeShippingDTO.put("shop_first_label", new TableInfo.Column("shop_first_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeShippingDTO.put("shop_first_overlay", new TableInfo.Column("shop_first_overlay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeShippingDTO.put("is_shop_first", new TableInfo.Column("is_shop_first", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeShippingDTO.put("is_shop_global", new TableInfo.Column("is_shop_global", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeShippingDTO.put("freeShippingId", new TableInfo.Column("freeShippingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFreeShippingDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFreeShippingDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFreeShippingDTO = new TableInfo("FreeShippingDTO", _columnsFreeShippingDTO, _foreignKeysFreeShippingDTO, _indicesFreeShippingDTO);
        final TableInfo _existingFreeShippingDTO = TableInfo.read(_db, "FreeShippingDTO");
        if (! _infoFreeShippingDTO.equals(_existingFreeShippingDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "FreeShippingDTO(com.mobile.jdb.entities.tallevik.FreeShippingDTO).\n"
                  + " Expected:\n" + _infoFreeShippingDTO + "\n"
                  + " Found:\n" + _existingFreeShippingDTO);
        }
        // Eight required columns. first_position and recurrence are expected as INTEGER, like the
        // flags.
        final HashMap<String, TableInfo.Column> _columnsSponsoredContentDTO = new HashMap<String, TableInfo.Column>(8);
        _columnsSponsoredContentDTO.put("sponsored_hash", new TableInfo.Column("sponsored_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("is_catalog_enabled", new TableInfo.Column("is_catalog_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("is_pdp_enabled", new TableInfo.Column("is_pdp_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("is_search_enabled", new TableInfo.Column("is_search_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("first_position", new TableInfo.Column("first_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("recurrence", new TableInfo.Column("recurrence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("is_enable_catalog_first_row", new TableInfo.Column("is_enable_catalog_first_row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredContentDTO.put("sponsoredContentId", new TableInfo.Column("sponsoredContentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsoredContentDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsoredContentDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsoredContentDTO = new TableInfo("SponsoredContentDTO", _columnsSponsoredContentDTO, _foreignKeysSponsoredContentDTO, _indicesSponsoredContentDTO);
        final TableInfo _existingSponsoredContentDTO = TableInfo.read(_db, "SponsoredContentDTO");
        if (! _infoSponsoredContentDTO.equals(_existingSponsoredContentDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "SponsoredContentDTO(com.mobile.jdb.entities.tallevik.SponsoredContentDTO).\n"
                  + " Expected:\n" + _infoSponsoredContentDTO + "\n"
                  + " Found:\n" + _existingSponsoredContentDTO);
        }
        // Four required columns. campaign_time is notNull true here, unlike the column of the same
        // name in GameOneDTO.
        final HashMap<String, TableInfo.Column> _columnsGamificationDTO = new HashMap<String, TableInfo.Column>(4);
        _columnsGamificationDTO.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationDTO.put("play_after", new TableInfo.Column("play_after", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationDTO.put("campaign_time", new TableInfo.Column("campaign_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationDTO.put("gamificationId", new TableInfo.Column("gamificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamificationDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamificationDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamificationDTO = new TableInfo("GamificationDTO", _columnsGamificationDTO, _foreignKeysGamificationDTO, _indicesGamificationDTO);
        final TableInfo _existingGamificationDTO = TableInfo.read(_db, "GamificationDTO");
        if (! _infoGamificationDTO.equals(_existingGamificationDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "GamificationDTO(com.mobile.jdb.entities.tallevik.GamificationDTO).\n"
                  + " Expected:\n" + _infoGamificationDTO + "\n"
                  + " Found:\n" + _existingGamificationDTO);
        }
        // label and target are required, and mobileAboutCmsId is the key.
        final HashMap<String, TableInfo.Column> _columnsMobileAboutCmsDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsMobileAboutCmsDTO.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileAboutCmsDTO.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileAboutCmsDTO.put("mobileAboutCmsId", new TableInfo.Column("mobileAboutCmsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileAboutCmsDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileAboutCmsDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobileAboutCmsDTO = new TableInfo("MobileAboutCmsDTO", _columnsMobileAboutCmsDTO, _foreignKeysMobileAboutCmsDTO, _indicesMobileAboutCmsDTO);
        final TableInfo _existingMobileAboutCmsDTO = TableInfo.read(_db, "MobileAboutCmsDTO");
        if (! _infoMobileAboutCmsDTO.equals(_existingMobileAboutCmsDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileAboutCmsDTO(com.mobile.jdb.entities.tallevik.MobileAboutCmsDTO).\n"
                  + " Expected:\n" + _infoMobileAboutCmsDTO + "\n"
                  + " Found:\n" + _existingMobileAboutCmsDTO);
        }
        // Both flags and both language texts are required, with languageId as the key.
        final HashMap<String, TableInfo.Column> _columnsLanguageDTO = new HashMap<String, TableInfo.Column>(5);
        _columnsLanguageDTO.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDTO.put("language_name", new TableInfo.Column("language_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDTO.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDTO.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDTO.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageDTO = new TableInfo("LanguageDTO", _columnsLanguageDTO, _foreignKeysLanguageDTO, _indicesLanguageDTO);
        final TableInfo _existingLanguageDTO = TableInfo.read(_db, "LanguageDTO");
        if (! _infoLanguageDTO.equals(_existingLanguageDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageDTO(com.mobile.jdb.entities.tallevik.LanguageDTO).\n"
                  + " Expected:\n" + _infoLanguageDTO + "\n"
                  + " Found:\n" + _existingLanguageDTO);
        }
        // Six required columns. The two step columns are expected as TEXT, not INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCurrencyDTO = new HashMap<String, TableInfo.Column>(6);
        _columnsCurrencyDTO.put("currency_iso", new TableInfo.Column("currency_iso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyDTO.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyDTO.put("thousands_step", new TableInfo.Column("thousands_step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyDTO.put("decimals_step", new TableInfo.Column("decimals_step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyDTO.put("no_decimals", new TableInfo.Column("no_decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyDTO.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyDTO = new TableInfo("CurrencyDTO", _columnsCurrencyDTO, _foreignKeysCurrencyDTO, _indicesCurrencyDTO);
        final TableInfo _existingCurrencyDTO = TableInfo.read(_db, "CurrencyDTO");
        if (! _infoCurrencyDTO.equals(_existingCurrencyDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyDTO(com.mobile.jdb.entities.tallevik.CurrencyDTO).\n"
                  + " Expected:\n" + _infoCurrencyDTO + "\n"
                  + " Found:\n" + _existingCurrencyDTO);
        }
        // info_id is required data, not a foreign key. An empty foreign key set is expected.
        final HashMap<String, TableInfo.Column> _columnsTabDTO = new HashMap<String, TableInfo.Column>(5);
        _columnsTabDTO.put("info_id", new TableInfo.Column("info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDTO.put("tab_id", new TableInfo.Column("tab_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDTO.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDTO.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabDTO = new TableInfo("TabDTO", _columnsTabDTO, _foreignKeysTabDTO, _indicesTabDTO);
        final TableInfo _existingTabDTO = TableInfo.read(_db, "TabDTO");
        if (! _infoTabDTO.equals(_existingTabDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "TabDTO(com.mobile.jdb.entities.newsfeed.tabs.TabDTO).\n"
                  + " Expected:\n" + _infoTabDTO + "\n"
                  + " Found:\n" + _existingTabDTO);
        }
        // Only md5 and the id key.
        final HashMap<String, TableInfo.Column> _columnsTabsInfoDTO = new HashMap<String, TableInfo.Column>(2);
        _columnsTabsInfoDTO.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabsInfoDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabsInfoDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabsInfoDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabsInfoDTO = new TableInfo("TabsInfoDTO", _columnsTabsInfoDTO, _foreignKeysTabsInfoDTO, _indicesTabsInfoDTO);
        final TableInfo _existingTabsInfoDTO = TableInfo.read(_db, "TabsInfoDTO");
        if (! _infoTabsInfoDTO.equals(_existingTabsInfoDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "TabsInfoDTO(com.mobile.jdb.entities.newsfeed.tabs.TabsInfoDTO).\n"
                  + " Expected:\n" + _infoTabsInfoDTO + "\n"
                  + " Found:\n" + _existingTabsInfoDTO);
        }
        // Nine columns, all required, with available_country_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAvailableCountryDTO = new HashMap<String, TableInfo.Column>(9);
        _columnsAvailableCountryDTO.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("user_agent", new TableInfo.Column("user_agent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("country_iso", new TableInfo.Column("country_iso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("http_protocol", new TableInfo.Column("http_protocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("force_https", new TableInfo.Column("force_https", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("is_dev", new TableInfo.Column("is_dev", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryDTO.put("available_country_id", new TableInfo.Column("available_country_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableCountryDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableCountryDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableCountryDTO = new TableInfo("AvailableCountryDTO", _columnsAvailableCountryDTO, _foreignKeysAvailableCountryDTO, _indicesAvailableCountryDTO);
        final TableInfo _existingAvailableCountryDTO = TableInfo.read(_db, "AvailableCountryDTO");
        if (! _infoAvailableCountryDTO.equals(_existingAvailableCountryDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableCountryDTO(com.mobile.jdb.entities.availablecountries.AvailableCountryDTO).\n"
                  + " Expected:\n" + _infoAvailableCountryDTO + "\n"
                  + " Found:\n" + _existingAvailableCountryDTO);
        }
        // country_id is required data. The empty foreign key set means no link to
        // AvailableCountryDTO is expected on disk.
        final HashMap<String, TableInfo.Column> _columnsAvailableCountryLanguageDTO = new HashMap<String, TableInfo.Column>(4);
        _columnsAvailableCountryLanguageDTO.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryLanguageDTO.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryLanguageDTO.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableCountryLanguageDTO.put("available_country_language_id", new TableInfo.Column("available_country_language_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableCountryLanguageDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableCountryLanguageDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableCountryLanguageDTO = new TableInfo("AvailableCountryLanguageDTO", _columnsAvailableCountryLanguageDTO, _foreignKeysAvailableCountryLanguageDTO, _indicesAvailableCountryLanguageDTO);
        final TableInfo _existingAvailableCountryLanguageDTO = TableInfo.read(_db, "AvailableCountryLanguageDTO");
        if (! _infoAvailableCountryLanguageDTO.equals(_existingAvailableCountryLanguageDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableCountryLanguageDTO(com.mobile.jdb.entities.availablecountries.AvailableCountryLanguageDTO).\n"
                  + " Expected:\n" + _infoAvailableCountryLanguageDTO + "\n"
                  + " Found:\n" + _existingAvailableCountryLanguageDTO);
        }
        // The TEXT column name is the key, so the primary key position is 1 on a non-integer
        // column.
        final HashMap<String, TableInfo.Column> _columnsApiInfoDTO = new HashMap<String, TableInfo.Column>(3);
        _columnsApiInfoDTO.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiInfoDTO.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiInfoDTO.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiInfoDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiInfoDTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiInfoDTO = new TableInfo("ApiInfoDTO", _columnsApiInfoDTO, _foreignKeysApiInfoDTO, _indicesApiInfoDTO);
        final TableInfo _existingApiInfoDTO = TableInfo.read(_db, "ApiInfoDTO");
        if (! _infoApiInfoDTO.equals(_existingApiInfoDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "ApiInfoDTO(com.mobile.jdb.entities.ApiInfoDTO).\n"
                  + " Expected:\n" + _infoApiInfoDTO + "\n"
                  + " Found:\n" + _existingApiInfoDTO);
        }
        // Eight columns. price, total_products and image are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsRecentlySearchQueryDTO = new HashMap<String, TableInfo.Column>(8);
        _columnsRecentlySearchQueryDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("total_products", new TableInfo.Column("total_products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlySearchQueryDTO.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearchQueryDTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlySearchQueryDTO = new HashSet<TableInfo.Index>(1);
        // The unique flag is true, making this the only unique index in the schema. A disk index
        // on query that lacks UNIQUE fails validation.
        _indicesRecentlySearchQueryDTO.add(new TableInfo.Index("index_RecentlySearchQueryDTO_query", true, Arrays.asList("query"),Arrays.asList("ASC")));
        final TableInfo _infoRecentlySearchQueryDTO = new TableInfo("RecentlySearchQueryDTO", _columnsRecentlySearchQueryDTO, _foreignKeysRecentlySearchQueryDTO, _indicesRecentlySearchQueryDTO);
        final TableInfo _existingRecentlySearchQueryDTO = TableInfo.read(_db, "RecentlySearchQueryDTO");
        if (! _infoRecentlySearchQueryDTO.equals(_existingRecentlySearchQueryDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentlySearchQueryDTO(com.mobile.jdb.entities.RecentlySearchQueryDTO).\n"
                  + " Expected:\n" + _infoRecentlySearchQueryDTO + "\n"
                  + " Found:\n" + _existingRecentlySearchQueryDTO);
        }
        // chat_provider is the text key, and the other two columns are required.
        final HashMap<String, TableInfo.Column> _columnsLiveChatConfigEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveChatConfigEntity.put("chat_provider", new TableInfo.Column("chat_provider", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChatConfigEntity.put("config_request", new TableInfo.Column("config_request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChatConfigEntity.put("is_chat_enabled_on_pdv", new TableInfo.Column("is_chat_enabled_on_pdv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChatConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveChatConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChatConfigEntity = new TableInfo("LiveChatConfigEntity", _columnsLiveChatConfigEntity, _foreignKeysLiveChatConfigEntity, _indicesLiveChatConfigEntity);
        final TableInfo _existingLiveChatConfigEntity = TableInfo.read(_db, "LiveChatConfigEntity");
        if (! _infoLiveChatConfigEntity.equals(_existingLiveChatConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChatConfigEntity(com.mobile.jdb.entities.LiveChatConfigEntity).\n"
                  + " Expected:\n" + _infoLiveChatConfigEntity + "\n"
                  + " Found:\n" + _existingLiveChatConfigEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGaltetiaAccountDTO = new HashMap<String, TableInfo.Column>(1);
        _columnsGaltetiaAccountDTO.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign key and index sets are built inline instead of in named locals. The
        // comparison is the same.
        final TableInfo _infoGaltetiaAccountDTO = new TableInfo("GaltetiaAccountDTO", _columnsGaltetiaAccountDTO, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGaltetiaAccountDTO = TableInfo.read(_db, "GaltetiaAccountDTO");
        if (! _infoGaltetiaAccountDTO.equals(_existingGaltetiaAccountDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "GaltetiaAccountDTO(com.mobile.jdb.dao.GaltetiaAccountDTO).\n"
                  + " Expected:\n" + _infoGaltetiaAccountDTO + "\n"
                  + " Found:\n" + _existingGaltetiaAccountDTO);
        }
        // Reached only when all 29 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "75ef92b95e026cca2deba83b260e6a3c", "26e5a0463b6ff40a48e4f82b39f4872a");
    // The helper configuration takes the context and file name from the DatabaseConfiguration and
    // sets _openHelper as the callback, so SQLite's open lifecycle reaches the delegate methods
    // above. A null name, which SupportSQLiteOpenHelper treats as an in-memory database, passes
    // through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory carried in the configuration chooses the concrete helper. Nothing is opened
    // here; the file is created or upgraded on the first getWritableDatabase or
    // getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation as in adPlacementDao. ConfigCacheTimeDaoImpl is built at most
   * once per database object.
   */
  @Override
  public final ConfigCacheTimeDao configCacheTimeDao() {
    if (configCacheTimeDao != null) {
      return configCacheTimeDao;
    } else {
      synchronized(this) {
        if(configCacheTimeDao == null) {
          configCacheTimeDao = new ConfigCacheTimeDaoImpl(this);
        }
        return configCacheTimeDao;
      }
    }
  }

  /**
   * Lazily creates the single TalleVikDaoImpl, following the double-checked pattern of
   * getAdPlacementDao.
   */
  @Override
  public final TalleVikDao talleVikDao() {
    // Lock-free read. A thread that sees a non-null value here skips the monitor shared by all
    // getters.
    if (talleVikDao != null) {
      return talleVikDao;
    } else {
      synchronized(this) {
        if(talleVikDao == null) {
          talleVikDao = new TalleVikDaoImpl(this);
        }
        return talleVikDao;
      }
    }
  }

  /**
   * CurrencyDaoImpl is created on the first call. Later calls from any thread return that same
   * object.
   */
  @Override
  public final CurrencyDao currencyDao() {
    if (currencyDao != null) {
      return currencyDao;
    } else {
      synchronized(this) {
        if(currencyDao == null) {
          currencyDao = new CurrencyDaoImpl(this);
        }
        return currencyDao;
      }
    }
  }

  /**
   * EnvironmentConfigDaoImpl is built on first use under the shared lock and cached in its
   * volatile field.
   */
  @Override
  public final EnvironmentConfigDao environmentConfigDao() {
    if (environmentConfigDao != null) {
      return environmentConfigDao;
    } else {
      synchronized(this) {
        if(environmentConfigDao == null) {
          environmentConfigDao = new EnvironmentConfigDaoImpl(this);
        }
        return environmentConfigDao;
      }
    }
  }

  /**
   * There are no auto migrations. Version changes up to 38 rely on Migration objects supplied in
   * the builder configuration, or on the destructive fallback.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Empty because no auto migration exists that would need a spec class.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each of the 22 DAO interfaces to the type converter classes it needs. Every list is
   * empty, so Room has no converters to check for or supply when the database is built.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigCacheTimeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentlySearchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentlyViewDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProductDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EnvironmentConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GameOneDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdPlacementDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TabsFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NewsFeedTimestampDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TalleVikDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GamificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MobileAboutCmsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FreeShippingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SponsoredContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CurrencyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SelectedCountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LanguageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AvailableCountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ApiInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentlySearchQueryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveChatConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GaltetiaAccountDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * FreeShippingDaoImpl is created once and reused. The inner null check stops a second
   * construction by a waiting thread.
   */
  @Override
  public final FreeShippingDao freeShippingDao() {
    if (freeShippingDao != null) {
      return freeShippingDao;
    } else {
      synchronized(this) {
        if(freeShippingDao == null) {
          freeShippingDao = new FreeShippingDaoImpl(this);
        }
        return freeShippingDao;
      }
    }
  }

  /**
   * GameOneDaoImpl is cached after the first call. Concurrent first calls still end up sharing one
   * instance.
   */
  @Override
  public final GameOneDao gameOneDao() {
    if (gameOneDao != null) {
      return gameOneDao;
    } else {
      synchronized(this) {
        if(gameOneDao == null) {
          gameOneDao = new GameOneDaoImpl(this);
        }
        return gameOneDao;
      }
    }
  }

  /**
   * GamificationDaoImpl is created once, inside the lock on this database object.
   */
  @Override
  public final GamificationDao gamificationDao() {
    if (gamificationDao != null) {
      return gamificationDao;
    } else {
      synchronized(this) {
        if(gamificationDao == null) {
          gamificationDao = new GamificationDaoImpl(this);
        }
        return gamificationDao;
      }
    }
  }

  /**
   * LanguageDaoImpl is built on first use and shared by every later caller.
   */
  @Override
  public final LanguageDao languageDao() {
    if (languageDao != null) {
      return languageDao;
    } else {
      synchronized(this) {
        if(languageDao == null) {
          languageDao = new LanguageDaoImpl(this);
        }
        return languageDao;
      }
    }
  }

  /**
   * Lazily creates the single LiveChatConfigDao2, exposed through the LiveChatConfigDao
   * interface.
   */
  @Override
  public final GaltetiaAccountDao mGaltetiaAccountDao() {
    // The getter is named mGaltetiaAccountDao and its field galtetiaAccountDao, but creation
    // follows the same double-checked pattern and yields one GaltetiaAccountDaoImpl.
    if (galtetiaAccountDao != null) {
      return galtetiaAccountDao;
    } else {
      synchronized(this) {
        if(galtetiaAccountDao == null) {
          galtetiaAccountDao = new GaltetiaAccountDaoImpl(this);
        }
        return galtetiaAccountDao;
      }
    }
  }

  /**
   * LiveChatConfigDao2 is built once and returned through the LiveChatConfigDao interface.
   */
  @Override
  public final LiveChatConfigDao liveChatConfigDao() {
    if (liveChatConfigDao != null) {
      return liveChatConfigDao;
    } else {
      synchronized(this) {
        if(liveChatConfigDao == null) {
          liveChatConfigDao = new LiveChatConfigDao2(this);
        }
        return liveChatConfigDao;
      }
    }
  }

  /**
   * Lazily creates the single MobileAboutCmsDao2 for this database.
   */
  @Override
  public final MobileAboutCmsDao mobileAboutCmsDao() {
    // Same fast path as the other getters. It is valid only because the field is volatile.
    if (mobileAboutCmsDao != null) {
      return mobileAboutCmsDao;
    } else {
      synchronized(this) {
        if(mobileAboutCmsDao == null) {
          mobileAboutCmsDao = new MobileAboutCmsDao2(this);
        }
        return mobileAboutCmsDao;
      }
    }
  }

  /**
   * Lazily creates the single FeedDaoImpl, exposed through the TabsFeedDao interface.
   */
  @Override
  public final TabsFeedDao tabsFeedDao() {
    // Unlocked read first. The lock below is taken only while the field is still null.
    if (tabsFeedDao != null) {
      return tabsFeedDao;
    } else {
      synchronized(this) {
        if(tabsFeedDao == null) {
          tabsFeedDao = new FeedDaoImpl(this);
        }
        return tabsFeedDao;
      }
    }
  }

  /**
   * NewsFeedTimestampDaoImpl is created once. Later calls return the cached instance without
   * locking.
   */
  @Override
  public final NewsFeedTimestampDao newsFeedTimestampDao() {
    if (newsFeedTimestampDao != null) {
      return newsFeedTimestampDao;
    } else {
      synchronized(this) {
        if(newsFeedTimestampDao == null) {
          newsFeedTimestampDao = new NewsFeedTimestampDaoImpl(this);
        }
        return newsFeedTimestampDao;
      }
    }
  }

  /**
   * Lazily creates the single RecentSearchRoomDao. It shares this database's lock with every other
   * getter.
   */
  @Override
  public final ProductDao productDao() {
    // The field shares the getter's name. The unlocked read returns the cached RecentSearchRoomDao
    // once it exists.
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new RecentSearchRoomDao(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Lazily creates the single ProductSearchRoomDao for this database.
   */
  @Override
  public final RecentlySearchDao recentlySearchDao() {
    // Returns the cached ProductSearchRoomDao without locking once it has been built.
    if (recentlySearchDao != null) {
      return recentlySearchDao;
    } else {
      synchronized(this) {
        if(recentlySearchDao == null) {
          recentlySearchDao = new ProductSearchRoomDao(this);
        }
        return recentlySearchDao;
      }
    }
  }

  /**
   * Lazily creates the single RecentSearchDaoImpl for this database.
   */
  @Override
  public final RecentlySearchQueryDao recentlySearchQueryDao() {
    // Returns the cached RecentSearchDaoImpl without locking once it has been built.
    if (recentlySearchQueryDao != null) {
      return recentlySearchQueryDao;
    } else {
      synchronized(this) {
        if(recentlySearchQueryDao == null) {
          recentlySearchQueryDao = new RecentSearchDaoImpl(this);
        }
        return recentlySearchQueryDao;
      }
    }
  }

  /**
   * RecentlyViewDaoImpl is created once under the shared lock and cached in its volatile field.
   */
  @Override
  public final RecentlyViewDao recentlyViewDao() {
    if (recentlyViewDao != null) {
      return recentlyViewDao;
    } else {
      synchronized(this) {
        if(recentlyViewDao == null) {
          recentlyViewDao = new RecentlyViewDaoImpl(this);
        }
        return recentlyViewDao;
      }
    }
  }

  /**
   * Lazily creates the single SelectedCountryDao2 for this database.
   */
  @Override
  public final SelectedCountryDao selectedCountryDao() {
    // Returns the cached SelectedCountryDao2 without locking once it has been built.
    if (selectedCountryDao != null) {
      return selectedCountryDao;
    } else {
      synchronized(this) {
        if(selectedCountryDao == null) {
          selectedCountryDao = new SelectedCountryDao2(this);
        }
        return selectedCountryDao;
      }
    }
  }

  /**
   * SponsoredContentDaoImpl is created on the first call. Later calls return it without taking the
   * lock.
   */
  @Override
  public final SponsoredContentDao sponsoredContentDao() {
    if (sponsoredContentDao != null) {
      return sponsoredContentDao;
    } else {
      synchronized(this) {
        if(sponsoredContentDao == null) {
          sponsoredContentDao = new SponsoredContentDaoImpl(this);
        }
        return sponsoredContentDao;
      }
    }
  }
}
