/*
 * Reads, inserts and deletes ApiInfoDTO rows (name, md5, url). Lookup and single-name deletion
 * block the caller's thread, while bulk insert and delete-all are suspend calls that Room runs
 * through CoroutinesRoom.execute with its transaction flag set. Every write runs in its own
 * transaction and returns pooled statements in finally blocks, so a failed write is rolled back
 * and the statement can be used again.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ApiInfoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ApiInfoRoomDao implements ApiInfoDao {
    public final RoomDatabase database;
    public final ApiInfoDtoInsertAdapter insertAdapter;
    public final DeleteAllApiInfoStatement deleteAllStatement;
    public final DeleteApiInfoByNameStatement deleteByNameStatement;

    public ApiInfoRoomDao(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.insertAdapter = new ApiInfoDtoInsertAdapter(mallDatabase);
        this.deleteAllStatement = new DeleteAllApiInfoStatement(mallDatabase);
        this.deleteByNameStatement = new DeleteApiInfoByNameStatement(mallDatabase);
    }

    @Override
    public void deleteApiInfo(String name) {
        // Throws if called from a suspending Room transaction's coroutine context, where a
        // blocking DAO call is not allowed.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.deleteByNameStatement.acquire();
        // name must be non-null, because the framework's bindString rejects null rather than
        // binding SQL NULL.
        supportSQLiteStatementAcquire.bindString(1, name);
        this.database.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back; matching no name is not an error.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is released only after the transaction ends, so the next
            // acquire can reuse it.
            this.deleteByNameStatement.release(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public ApiInfoEntity getApiInfo(String name) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ApiInfoDTO where name = ?", 1);
        roomSQLiteQueryAcquire.bindString(1, name);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            // Columns are looked up by name because the query selects *, so their order in the
            // table does not matter here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "md5");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
            ApiInfoEntity apiInfoEntity = null;
            String url = null;
            // Only the first matching row is read, and when no row matches the method returns
            // null.
            if (cursorQuery.moveToFirst()) {
                String rowName = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                String md5 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                if (!cursorQuery.isNull(columnIndexOrThrow3)) {
                    url = cursorQuery.getString(columnIndexOrThrow3);
                }
                apiInfoEntity = new ApiInfoEntity(rowName, md5, url);
            }
            return apiInfoEntity;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public Object insertApiInfo(ArrayList apiInfo, Continuation continuation) {
        // Returns Room's suspend result. The insert itself, wrapped in one transaction, is done by
        // RecentSearchInsertCallable using this DAO's insertAdapter.
        return CoroutinesRoom.execute(this.database, true, new RecentSearchInsertCallable(this, apiInfo), continuation);
    }

    @Override
    public Object deleteAllApiInfo(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement supportSQLiteStatementAcquire = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }
}
