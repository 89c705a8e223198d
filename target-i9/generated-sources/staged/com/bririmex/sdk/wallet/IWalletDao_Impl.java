package com.bririmex.sdk.wallet;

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
public final class IWalletDao_Impl implements IWalletDao {
  private final RoomDatabase __db;

  // Accounts and total balance are stored as text through these converters, and each must read
  // back exactly what it writes.
  private final WalletAccountConverter __walletAccountConverter = new WalletAccountConverter();

  private final WalletBalanceConverter __walletBalanceConverter = new WalletBalanceConverter();

  private final EntityInsertionAdapter __insertionAdapterOfWalletModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWallet;

  public IWalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletModel = new EntityInsertionAdapter<WalletModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indexes 1 to 4 below.
        return "INSERT OR REPLACE INTO `wallet`(`id`,`expireTime`,`mAccounts`,`mTotalBalance`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getExpireTime());
        final String _tmp;
        // A null from either converter is stored as SQL NULL instead of being passed to
        // bindString.
        _tmp = __walletAccountConverter.walletAccountListToString(value.mAccounts);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __walletBalanceConverter.walletBalanceToString(value.mTotalBalance);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteWallet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet";
        return _query;
      }
    };
  }

  @Override
  public void save(WalletModel wallet) {
    // The transaction makes the replace atomic, and wallet observers are notified once it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletModel.insert(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWallet() {
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWallet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWallet.release(_stmt);
    }
  }

  @Override
  public LiveData<WalletModel> loadWallet() {
    final String _sql = "SELECT * FROM wallet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<WalletModel>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected WalletModel compute() {
        // Registered only on the first compute and held weakly by the tracker; this field keeps it
        // alive together with the LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("wallet") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to wallet reruns compute, so after deleteWallet the LiveData emits null.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
          final int _cursorIndexOfMAccounts = _cursor.getColumnIndexOrThrow("mAccounts");
          final int _cursorIndexOfMTotalBalance = _cursor.getColumnIndexOrThrow("mTotalBalance");
          final WalletModel _result;
          // Only the first row is mapped, and an empty table yields null.
          if(_cursor.moveToFirst()) {
            _result = new WalletModel();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMAccounts);
            _result.mAccounts = __walletAccountConverter.stringToWalletAccountList(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMTotalBalance);
            // Balance text is decoded by the reverse method of the converter used in bind.
            _result.mTotalBalance = __walletBalanceConverter.stringToWalletBalanceList(_tmp_1);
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
