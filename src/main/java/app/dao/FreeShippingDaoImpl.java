/*
 * Gives coroutine callers read, insert and delete access to the FreeShippingDTO table through
 * Room. Each method hands a Callable to CoroutinesRoom.execute, which runs it on Room's executor
 * and resumes the continuation with its result. The read walks a cursor from a pooled query, while
 * the writes wrap the insert adapter or the shared delete statement in a database transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.FreeShippingDTO;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FreeShippingDaoImpl implements FreeShippingDao {
    public final RoomDatabase database;
    public final FreeShippingDeleteStatement deleteStatement;
    public final FreeShippingInsertAdapter insertAdapter;

    public FreeShippingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FreeShippingInsertAdapter(database);
        new FreeShippingUpdateStatement(database);
        this.deleteStatement = new FreeShippingDeleteStatement(database);
    }

    @Override // app.dao.FreeShippingDao
    public final Object isShopFirst(Continuation<? super Boolean> continuation) {
        // Pooled query with no bind arguments, acquired outside the Callable and released in its
        // finally block after the single run.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT FreeShippingDTO.is_shop_first FROM FreeShippingDTO", 0);
        // Passing false skips a transaction for this read, and the cancellation signal lets the
        // query stop if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public final Boolean call() throws Exception {
                Cursor cursorQuery = DBUtil.query(FreeShippingDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    Boolean isShopFirst = null;
                    // Only the first row is read even though the SQL has no LIMIT, and an empty
                    // table leaves the result null.
                    if (cursorQuery.moveToFirst()) {
                        // A NULL column also yields null rather than false; otherwise any nonzero
                        // value maps to true, so a stored 1 gives true and a stored 0 gives false.
                        Integer storedFlag = cursorQuery.isNull(0) ? null : Integer.valueOf(cursorQuery.getInt(0));
                        if (storedFlag != null) {
                            isShopFirst = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                    }
                    return isShopFirst;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.dao.FreeShippingDao
    public final Object insert(FreeShippingDTO freeShippingDTO, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                FreeShippingDaoImpl.this.database.beginTransaction();
                try {
                    FreeShippingDaoImpl.this.insertAdapter.insert(freeShippingDTO);
                    // Marked successful only once the insert returns; if the adapter throws, this
                    // line is skipped and endTransaction below rolls the write back.
                    FreeShippingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FreeShippingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.dao.FreeShippingDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // The shared DELETE is acquired before the transaction begins and released after
                // it ends, so the compiled statement can be reused by the next call.
                SupportSQLiteStatement supportSQLiteStatementAcquire = FreeShippingDaoImpl.this.deleteStatement.acquire();
                FreeShippingDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every row, and an empty table is not an error.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    FreeShippingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FreeShippingDaoImpl.this.database.endTransaction();
                    FreeShippingDaoImpl.this.deleteStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }
}
