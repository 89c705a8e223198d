package com.galtetia.internal.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galtetia.internal.local.dao.ConfigCacheTimeDAO;
import com.galtetia.internal.local.dao.ConfigCacheTimeDAO_Impl;
import com.galtetia.internal.local.dao.PageDAO;
import com.galtetia.internal.local.dao.PageDAO_Impl;
import com.galtetia.internal.local.dao.ProductDAO;
import com.galtetia.internal.local.dao.ProductDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database of the recommendations SDK (version 1): the cache expiry, the pages and the SKUs
 * of each page. A product row points at its page and is deleted with it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShrekDB_Impl extends ShrekDB {
  private volatile ConfigCacheTimeDAO _configCacheTimeDAO;

  private volatile PageDAO _pageDAO;

  private volatile ProductDAO _productDAO;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigCacheTime` (`cacheTime` INTEGER, `cacheId` INTEGER NOT NULL, PRIMARY KEY(`cacheId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`number` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDTO` (`product_sku` TEXT NOT NULL, `pagenumber` INTEGER, PRIMARY KEY(`product_sku`), FOREIGN KEY(`pagenumber`) REFERENCES `Page`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f201159863d0a044c3a51cd4b8e6dbe1')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ConfigCacheTime`");
        _db.execSQL("DROP TABLE IF EXISTS `Page`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductDTO`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The product rows rely on the cascade from Page, which SQLite applies only with foreign
        // keys switched on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConfigCacheTime = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigCacheTime.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigCacheTime.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoConfigCacheTime = new TableInfo("ConfigCacheTime", _columnsConfigCacheTime, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingConfigCacheTime = TableInfo.read(_db, "ConfigCacheTime");
        if (!_infoConfigCacheTime.equals(_existingConfigCacheTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigCacheTime(com.galtetia.internal.local.entities.ConfigCacheTime).\n"
                  + " Expected:\n" + _infoConfigCacheTime + "\n"
                  + " Found:\n" + _existingConfigCacheTime);
        }
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(1);
        _columnsPage.put("number", new TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPage = new TableInfo("Page", _columnsPage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPage = TableInfo.read(_db, "Page");
        if (!_infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, "Page(com.galtetia.internal.local.entities.Page).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        final HashMap<String, TableInfo.Column> _columnsProductDTO = new HashMap<String, TableInfo.Column>(2);
        _columnsProductDTO.put("product_sku", new TableInfo.Column("product_sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDTO.put("pagenumber", new TableInfo.Column("pagenumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDTO = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductDTO.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pagenumber"), Arrays.asList("number")));
        final TableInfo _infoProductDTO = new TableInfo("ProductDTO", _columnsProductDTO, _foreignKeysProductDTO, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProductDTO = TableInfo.read(_db, "ProductDTO");
        if (!_infoProductDTO.equals(_existingProductDTO)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDTO(com.galtetia.internal.local.entities.ProductDTO).\n"
                  + " Expected:\n" + _infoProductDTO + "\n"
                  + " Found:\n" + _existingProductDTO);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f201159863d0a044c3a51cd4b8e6dbe1", "f201159863d0a044c3a51cd4b8e6dbe1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "ConfigCacheTime", "Page", "ProductDTO");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigCacheTime`");
      _db.execSQL("DELETE FROM `ProductDTO`");
      _db.execSQL("DELETE FROM `Page`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConfigCacheTimeDAO cacheDAO() {
    if (_configCacheTimeDAO != null) {
      return _configCacheTimeDAO;
    } else {
      synchronized(this) {
        if(_configCacheTimeDAO == null) {
          _configCacheTimeDAO = new ConfigCacheTimeDAO_Impl(this);
        }
        return _configCacheTimeDAO;
      }
    }
  }

  @Override
  public PageDAO pageDAO() {
    if (_pageDAO != null) {
      return _pageDAO;
    } else {
      synchronized(this) {
        if(_pageDAO == null) {
          _pageDAO = new PageDAO_Impl(this);
        }
        return _pageDAO;
      }
    }
  }

  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }
}
