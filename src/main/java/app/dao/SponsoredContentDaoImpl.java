/*
 * Gives coroutine callers access to the SponsoredContentDTO table through Room: inserting a row,
 * reading the whole first row, reading only its is_pdp_enabled flag or its sponsored_hash, and
 * deleting every row. Each method hands a Callable to CoroutinesRoom.execute and resumes the
 * caller with its result. Reads acquire a pooled query and release it, along with the cursor, in a
 * finally block. Writes run the insert adapter or the shared delete statement inside a transaction
 * that is committed only when the write returns normally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.SponsoredContentDTO;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SponsoredContentDaoImpl implements SponsoredContentDao {
    /**
     * Database that every query, statement and transaction here runs on; the constructor binds the
     * two helpers below to the same instance.
     */
    public final RoomDatabase database;
    public final SponsoredContentDeleteStatement deleteStatement;
    public final SponsoredContentInsertAdapter insertAdapter;

    public SponsoredContentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SponsoredContentInsertAdapter(database);
        this.deleteStatement = new SponsoredContentDeleteStatement(database);
    }

    @Override // app.dao.SponsoredContentDao
    public final Object insert(SponsoredContentDTO sponsoredContentDTO, Continuation<? super Unit> continuation) {
        // Passing true makes Room run this write as a transaction-scoped call.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                SponsoredContentDaoImpl.this.database.beginTransaction();
                try {
                    SponsoredContentDaoImpl.this.insertAdapter.insert(sponsoredContentDTO);
                    // Reached only if the insert did not throw; otherwise endTransaction rolls the
                    // insert back.
                    SponsoredContentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SponsoredContentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.dao.SponsoredContentDao
    public final Object getSponsoredContent(Continuation<? super SponsoredContentDTO> continuation) {
        // LIMIT 1 has no ORDER BY, so when several rows exist SQLite picks which one is returned.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM SponsoredContentDTO LIMIT 1", 0);
        // Passing false means no transaction for this read, and the cancellation signal ties the
        // query to the coroutine.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<SponsoredContentDTO>() {
            @Override // java.util.concurrent.Callable
            public final SponsoredContentDTO call() throws Exception {
                Cursor cursorQuery = DBUtil.query(SponsoredContentDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter; any missing column throws IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sponsored_hash");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_catalog_enabled");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_pdp_enabled");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_search_enabled");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "first_position");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recurrence");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_enable_catalog_first_row");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sponsoredContentId");
                    SponsoredContentDTO sponsoredContentDTO = null;
                    // No row gives a null result instead of a DTO.
                    if (cursorQuery.moveToFirst()) {
                        // Only sponsored_hash is checked for NULL. The flag columns become
                        // booleans through a nonzero test, so an is_catalog_enabled of 1 gives
                        // true. first_position and recurrence pass through as ints in this
                        // argument order.
                        sponsoredContentDTO = new SponsoredContentDTO(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2) != 0, cursorQuery.getInt(columnIndexOrThrow3) != 0, cursorQuery.getInt(columnIndexOrThrow4) != 0, cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.getInt(columnIndexOrThrow7) != 0);
                        // The id is not a constructor argument, so it is set afterwards from
                        // sponsoredContentId.
                        sponsoredContentDTO.rowId = cursorQuery.getInt(columnIndexOrThrow8);
                    }
                    return sponsoredContentDTO;
                } finally {
                    // Closing and releasing in finally returns the pooled query even when mapping
                    // throws.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.dao.SponsoredContentDao
    public final Object isPdpEnabled(Continuation<? super Boolean> continuation) {
        // Reads only the flag column; without LIMIT the cursor may hold several rows, but only the
        // first is used.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT SponsoredContentDTO.is_pdp_enabled FROM SponsoredContentDTO", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public final Boolean call() throws Exception {
                Cursor cursorQuery = DBUtil.query(SponsoredContentDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    Boolean isPdpEnabled = null;
                    if (cursorQuery.moveToFirst()) {
                        // A NULL value or no row gives null rather than false; a stored 0 gives
                        // false and any other value gives true.
                        Integer storedFlag = cursorQuery.isNull(0) ? null : Integer.valueOf(cursorQuery.getInt(0));
                        if (storedFlag != null) {
                            isPdpEnabled = Boolean.valueOf(storedFlag.intValue() != 0);
                        }
                    }
                    return isPdpEnabled;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.dao.SponsoredContentDao
    public final Object getSponsoredHash(Continuation<? super String> continuation) {
        // Selects only the hash column, and the value from the first row is the one returned.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT SponsoredContentDTO.sponsored_hash FROM SponsoredContentDTO", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override // java.util.concurrent.Callable
            public final String call() throws Exception {
                // Stays null when the table is empty or the first row's hash is NULL.
                String sponsoredHash = null;
                Cursor cursorQuery = DBUtil.query(SponsoredContentDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    if (cursorQuery.moveToFirst()) {
                        if (!cursorQuery.isNull(0)) {
                            sponsoredHash = cursorQuery.getString(0);
                        }
                    }
                    return sponsoredHash;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.dao.SponsoredContentDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // The shared compiled DELETE is acquired before the transaction and released after
                // it ends, so the next deleteAll can reuse it.
                SupportSQLiteStatement supportSQLiteStatementAcquire = SponsoredContentDaoImpl.this.deleteStatement.acquire();
                SponsoredContentDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every row; the affected count is ignored, so an empty table
                    // completes normally.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    SponsoredContentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SponsoredContentDaoImpl.this.database.endTransaction();
                    SponsoredContentDaoImpl.this.deleteStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }
}
