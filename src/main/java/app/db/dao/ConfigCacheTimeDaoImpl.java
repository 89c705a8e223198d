/*
 * Stores and reads a single cached config time record through Room on the wrapped database. The
 * read is a pooled query run on Room's coroutine executor, and it yields the first row as an
 * entity, or null when there is none. The insert and the delete are blocking calls, each wrapped
 * in its own transaction. They use an insertion adapter and a DELETE statement that the
 * constructor builds once against the same database.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigCacheTimeEntity;


import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ConfigCacheTimeDaoImpl implements ConfigCacheTimeDao {
    public final RoomDatabase database;
    public final ConfigCacheTimeDeleteStatement clearStatement;
    public final ConfigCacheTimeInsertion insertAdapter;

    /**
     * Builds the adapter and the delete statement once, so every call reuses their compiled
     * statements instead of preparing new ones.
     */
    public ConfigCacheTimeDaoImpl(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.insertAdapter = new ConfigCacheTimeInsertion(mallDatabase);
        this.clearStatement = new ConfigCacheTimeDeleteStatement(mallDatabase);
    }

    @Override
    public final Object getConfigCacheTime(Continuation<? super ConfigCacheTimeEntity> continuation) {
        // The query has no bind arguments. LIMIT 1 means at most one row, and with an empty table
        // the call resolves to null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConfigCacheTime Limit 1", 0);
        // false runs the callable outside a transaction. The cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<ConfigCacheTimeEntity>() {
            public ConfigCacheTimeEntity call() throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "validate_cache");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "recentViewId");
                    ConfigCacheTimeEntity configCacheTimeEntity = null;
                    Long validateCache = null;
                    if (query.moveToFirst()) {
                        // A NULL validate_cache stays null in the entity rather than turning into
                        // 0.
                        if (!query.isNull(columnIndexOrThrow)) {
                            validateCache = query.getLong(columnIndexOrThrow);
                        }
                        configCacheTimeEntity = new ConfigCacheTimeEntity(validateCache);
                        configCacheTimeEntity.id = query.getLong(columnIndexOrThrow2);
                    }
                    return configCacheTimeEntity;
                } finally {
                    // Closing the cursor and returning the query to Room's pool happen even when a
                    // column lookup throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final void deleteConfigCacheTime() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row in the table, and the count of deleted rows is discarded.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls the delete
            // back. The shared statement is released afterwards so the next call can acquire it
            // again.
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }

    @Override
    public final void insertConfigCacheTime(ConfigCacheTimeEntity configCacheTimeEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE overwrites a row that clashes on a unique or primary key instead
            // of failing.
            this.insertAdapter.insert(configCacheTimeEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
