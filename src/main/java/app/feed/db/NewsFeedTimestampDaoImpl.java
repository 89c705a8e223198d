/*
 * Implements the timestamp DAO over NewsFeedTimestampDTO, which holds a timestamp per tab id. Each
 * operation wraps its database work in a Callable and gives it to CoroutinesRoom.execute, which
 * runs it for the suspending caller and delivers the result through the continuation. The three
 * writes pass true to run in Room's transaction context and also open their own transaction. The
 * read passes false along with a cancellation signal. The constructor builds one insert adapter
 * and two shared statements, all on the same database, and the methods release what they acquire
 * in finally blocks.
 */
package app.feed.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tabs.TabEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsFeedTimestampDaoImpl implements NewsFeedTimestampDao {
    public final RoomDatabase database;
    public final TimestampDeleteAllStatement deleteAllStatement;
    public final TimestampInsertAdapter insertAdapter;
    public final TimestampUpdateStatement updateStatement;
    
    public NewsFeedTimestampDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TimestampInsertAdapter(database);
        this.updateStatement = new TimestampUpdateStatement(database);
        this.deleteAllStatement = new TimestampDeleteAllStatement(database);
    }
    
    @Override
    public final Object deleteAllTimestamps(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released only after
                // it ends, so the same compiled DELETE is reused across calls.
                final SupportSQLiteStatement statement = NewsFeedTimestampDaoImpl.this.deleteAllStatement.acquire();
                NewsFeedTimestampDaoImpl.this.database.beginTransaction();
                try {
                    // Removes the timestamp rows of every tab at once; the affected row count is
                    // discarded.
                    statement.executeUpdateDelete();
                    NewsFeedTimestampDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NewsFeedTimestampDaoImpl.this.database.endTransaction();
                    NewsFeedTimestampDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object getTimestamp(final String tabId, final Continuation<? super TabEntity> continuation) {
        // Acquired and bound before the callable runs, then released in its finally. Limit 1
        // returns at most one row even when several rows share the tab id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsFeedTimestampDTO WHERE tab_id = ? Limit 1", 1);
        // A null tabId binds NULL. Because tab_id = NULL is never true in SQL, such a call matches
        // no row and yields null.
        if (tabId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, tabId);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<TabEntity>() {
            @Override
            public TabEntity call() throws Exception {
                final Cursor cursor = DBUtil.query(NewsFeedTimestampDaoImpl.this.database, statement, false, null);
                try {
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int tabIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tab_id");
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    TabEntity tabEntity;
                    // moveToFirst returns false on an empty result, which is reported as a null
                    // TabEntity rather than an exception.
                    if (cursor.moveToFirst()) {
                        final long timestamp = cursor.getLong(timestampIndex);
                        String storedTabId = null;
                        if (!cursor.isNull(tabIdIndex)) {
                            storedTabId = cursor.getString(tabIdIndex);
                        }
                        tabEntity = new TabEntity(timestamp, storedTabId);
                        // The row id is set after construction, since TabEntity is built from only
                        // the timestamp and tab id.
                        tabEntity.rowId = cursor.getInt(idIndex);
                    }
                    else {
                        tabEntity = null;
                    }
                    return tabEntity;
                }
                finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object insertTimestamp(final TabEntity tabEntity, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                NewsFeedTimestampDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the id of the row written. A rowId of 0 is turned into NULL by the
                    // adapter's nullif, so SQLite assigns a new one.
                    final long insertAndReturnId = NewsFeedTimestampDaoImpl.this.insertAdapter.insertAndReturnId(tabEntity);
                    NewsFeedTimestampDaoImpl.this.database.setTransactionSuccessful();
                    return insertAndReturnId;
                }
                finally {
                    NewsFeedTimestampDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object updateTimestamp(final long timestamp, final String tabId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = NewsFeedTimestampDaoImpl.this.updateStatement.acquire();
                // Index 1 is the new timestamp and index 2 the tab id, matching the SET and WHERE
                // placeholders in that order.
                statement.bindLong(1, timestamp);
                final String value = tabId;
                if (value == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value);
                }
                NewsFeedTimestampDaoImpl.this.database.beginTransaction();
                try {
                    // Updates every row for that tab. If no row has that tab id, nothing is
                    // written and no row is created; insertTimestamp is what creates rows.
                    statement.executeUpdateDelete();
                    NewsFeedTimestampDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NewsFeedTimestampDaoImpl.this.database.endTransaction();
                    NewsFeedTimestampDaoImpl.this.updateStatement.release(statement);
                }
            }
        }, continuation);
    }
}
