package com.bririmex.sdk;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bririmex.sdk.auth.IAuthDao;
import com.bririmex.sdk.auth.IAuthDao_Impl;
import com.bririmex.sdk.config.IConfigDao;
import com.bririmex.sdk.config.IConfigDao_Impl;
import com.bririmex.sdk.wallet.IWalletDao;
import com.bririmex.sdk.wallet.IWalletDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database with three single-key tables (wallet, auth, config). Every SQL statement is routed
 * through SQLiteInstrumentation when the handle is a framework SQLiteDatabase.
 */
@Instrumented
public final class BririMexDatabase_Impl extends BririMexDatabase {
  private volatile IWalletDao _iWalletDao;

  private volatile IAuthDao _iAuthDao;

  private volatile IConfigDao _iConfigDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 2. The first hash must equal the value written into room_master_table; on
    // open the stored value is checked against these hashes, so changing any table without
    // updating them makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A framework SQLiteDatabase goes through SQLiteInstrumentation. Any other
        // SupportSQLiteDatabase runs the statement directly, and the SQL is the same in both
        // branches.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`id` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `mAccounts` TEXT, `mTotalBalance` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `wallet` (`id` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `mAccounts` TEXT, `mTotalBalance` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // There is no IF NOT EXISTS here, so running this against a schema that already has the
          // index fails. This step depends on the tables being freshly created or dropped first.
          _db.execSQL("CREATE UNIQUE INDEX `index_wallet_id` ON `wallet` (`id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX `index_wallet_id` ON `wallet` (`id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `token` TEXT, `jsc` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `auth` (`id` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `token` TEXT, `jsc` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX `index_auth_id` ON `auth` (`id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX `index_auth_id` ON `auth` (`id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `currentCode` TEXT, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `config` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `currentCode` TEXT, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX `index_config_id` ON `config` (`id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX `index_config_id` ON `config` (`id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE keeps a single row under the fixed id, so re-running this overwrites
          // the stored hash instead of adding a second row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fe9a30f218c7e071af590df9ed832c7\")");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fe9a30f218c7e071af590df9ed832c7\")");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The tables are dropped without their indices, since SQLite drops a table's indices
          // with it.
          _db.execSQL("DROP TABLE IF EXISTS `wallet`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `wallet`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `auth`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `auth`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `config`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `config`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks that query or observe see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. It rebuilds the expected shape of each table and compares it with
      // what is on disk, throwing with both versions printed on the first mismatch.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<String, TableInfo.Column>(4);
        // The third argument is the NOT NULL flag and the last is the position in the primary key
        // (1 for id, 0 for every other column). Both must mirror the CREATE statement, or this
        // check fails on a correctly migrated database.
        _columnsWallet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWallet.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsWallet.put("mAccounts", new TableInfo.Column("mAccounts", "TEXT", false, 0));
        _columnsWallet.put("mTotalBalance", new TableInfo.Column("mTotalBalance", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallet = new HashSet<TableInfo.Index>(1);
        // The index name and unique flag are compared too, so they must match the CREATE UNIQUE
        // INDEX statement exactly.
        _indicesWallet.add(new TableInfo.Index("index_wallet_id", true, Arrays.asList("id")));
        final TableInfo _infoWallet = new TableInfo("wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
        final TableInfo _existingWallet = TableInfo.read(_db, "wallet");
        if (! _infoWallet.equals(_existingWallet)) {
          throw new IllegalStateException("Migration didn't properly handle wallet(com.bririmex.sdk.wallet.WalletModel).\n"
                  + " Expected:\n" + _infoWallet + "\n"
                  + " Found:\n" + _existingWallet);
        }
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(5);
        _columnsAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAuth.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsAuth.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsAuth.put("jsc", new TableInfo.Column("jsc", "TEXT", false, 0));
        _columnsAuth.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(1);
        _indicesAuth.add(new TableInfo.Index("index_auth_id", true, Arrays.asList("id")));
        final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        final TableInfo _existingAuth = TableInfo.read(_db, "auth");
        if (! _infoAuth.equals(_existingAuth)) {
          throw new IllegalStateException("Migration didn't properly handle auth(com.bririmex.sdk.auth.AuthModel).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsConfig.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsConfig.put("currentCode", new TableInfo.Column("currentCode", "TEXT", false, 0));
        // This is true because `countries` is declared TEXT NOT NULL, while `currentCode` allows
        // null.
        _columnsConfig.put("countries", new TableInfo.Column("countries", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(1);
        _indicesConfig.add(new TableInfo.Index("index_config_id", true, Arrays.asList("id")));
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        if (! _infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle config(com.bririmex.sdk.config.ConfigModel).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
      }
    }, "9fe9a30f218c7e071af590df9ed832c7", "f6e3b8d1cbe77f3a828aacf26bd634e9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only these three tables are observed. A new table must be added here or its changes will not
    // notify observers.
    return new InvalidationTracker(this, "wallet","auth","config");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure leaves every table untouched.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `wallet`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `wallet`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `auth`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `auth`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `config`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `config`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // checkpoint the WAL, then compact the file when no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still holds an outer
      // transaction, compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public IWalletDao walletDao() {
    // Double-checked locking. The volatile field lets this unlocked read see a fully built DAO,
    // and the locked re-check ensures only one instance per database.
    if (_iWalletDao != null) {
      return _iWalletDao;
    } else {
      synchronized(this) {
        if(_iWalletDao == null) {
          _iWalletDao = new IWalletDao_Impl(this);
        }
        return _iWalletDao;
      }
    }
  }

  @Override
  public IAuthDao authDao() {
    if (_iAuthDao != null) {
      return _iAuthDao;
    } else {
      synchronized(this) {
        if(_iAuthDao == null) {
          _iAuthDao = new IAuthDao_Impl(this);
        }
        return _iAuthDao;
      }
    }
  }

  @Override
  public IConfigDao configDao() {
    if (_iConfigDao != null) {
      return _iConfigDao;
    } else {
      synchronized(this) {
        if(_iConfigDao == null) {
          _iConfigDao = new IConfigDao_Impl(this);
        }
        return _iConfigDao;
      }
    }
  }
}
