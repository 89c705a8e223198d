package com.bririmex.sdk.auth;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IAuthDao_Impl implements IAuthDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAuthModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuth;

  // Both statements are built once per DAO instance and reused by every save and deleteAuth call.
  public IAuthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthModel = new EntityInsertionAdapter<AuthModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indexes 1 to 5 below.
        return "INSERT OR REPLACE INTO `auth`(`id`,`expireTime`,`token`,`jsc`,`countryCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getExpireTime());
        // Null fields are bound as SQL NULL because bindString does not accept null.
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        if (value.jsc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.jsc);
        }
        if (value.countryCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.countryCode);
        }
      }
    };
    this.__preparedStmtOfDeleteAuth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auth";
        return _query;
      }
    };
  }

  @Override
  public void save(AuthModel auth) {
    // The transaction makes the replace atomic, and auth observers are notified once it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthModel.insert(auth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAuth() {
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuth.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuth.release(_stmt);
    }
  }

  @Override
  public LiveData<AuthModel> loadAuth() {
    final String _sql = "SELECT * FROM auth";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on Room's query executor, not on the calling thread.
    return new ComputableLiveData<AuthModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AuthModel compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, so this field is what keeps it alive for as long as the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("auth") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to auth, including deleteAuth, reruns compute and pushes the current
              // row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final int _cursorIndexOfJsc = _cursor.getColumnIndexOrThrow("jsc");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
          final AuthModel _result;
          // Only the first row is mapped, and an empty table yields null.
          if(_cursor.moveToFirst()) {
            _result = new AuthModel();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setExpireTime(_cursor.getInt(_cursorIndexOfExpireTime));
            _result.token = _cursor.getString(_cursorIndexOfToken);
            _result.jsc = _cursor.getString(_cursorIndexOfJsc);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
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
