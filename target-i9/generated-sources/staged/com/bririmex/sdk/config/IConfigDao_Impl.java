package com.bririmex.sdk.config;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IConfigDao_Impl implements IConfigDao {
  private final RoomDatabase __db;

  // One converter instance handles both directions: it turns countries into text on save and
  // decodes that text on load.
  private final InitialConfigConverter __initialConfigConverter = new InitialConfigConverter();

  private final EntityInsertionAdapter __insertionAdapterOfConfigModel;

  public IConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigModel = new EntityInsertionAdapter<ConfigModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `config`(`id`,`timestamp`,`currentCode`,`countries`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.currentCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.currentCode);
        }
        final String _tmp;
        // A null from the converter is stored as SQL NULL instead of being passed to bindString.
        _tmp = __initialConfigConverter.fromStringMap(value.getCountries());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public void save(ConfigModel config) {
    // The transaction makes the replace atomic, and config observers are notified once it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigModel.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ConfigModel> loadConfig() {
    final String _sql = "SELECT * FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<ConfigModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ConfigModel compute() {
        // Registered only on the first compute and held weakly by the tracker; this field keeps it
        // alive together with the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfCurrentCode = _cursor.getColumnIndexOrThrow("currentCode");
          final int _cursorIndexOfCountries = _cursor.getColumnIndexOrThrow("countries");
          final ConfigModel _result;
          // Only the first row is mapped, and an empty table yields null.
          if(_cursor.moveToFirst()) {
            _result = new ConfigModel();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            _result.currentCode = _cursor.getString(_cursorIndexOfCurrentCode);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCountries);
            // Stored text is decoded by the same converter that encoded it in bind.
            _result.setCountries(__initialConfigConverter.fromString(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
