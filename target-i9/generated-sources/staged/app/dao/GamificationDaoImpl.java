package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.GamificationDTO;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for GamificationDTO. Every method suspends through CoroutinesRoom.execute, and insert
 * and deleteAll run inside explicit transactions.
 */
public final class GamificationDaoImpl implements GamificationDao {
    public final RoomDatabase database;
    public final GamificationDeleteStatement deleteStatement;
    public final GamificationInsertAdapter insertAdapter;

    public GamificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GamificationInsertAdapter(database);
        this.deleteStatement = new GamificationDeleteStatement(database);
    }

    @Override // app.dao.GamificationDao
    public final Object getGamification(Continuation<? super GamificationDTO> continuation) {
        // "Limit 1" has no ORDER BY, so with several rows the one returned is not fixed. An empty
        // table yields null.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM GamificationDTO Limit 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<GamificationDTO>() {
            @Override // java.util.concurrent.Callable
            public final GamificationDTO call() throws Exception {
                Cursor cursorQuery = DBUtil.query(GamificationDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Lookups by name make the reads independent of SELECT * column order. A
                    // missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "target");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "play_after");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "campaign_time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gamificationId");
                    GamificationDTO gamificationDTO = null;
                    if (cursorQuery.moveToFirst()) {
                        // The constructor takes target, play_after and campaign_time. The text
                        // columns are NOT NULL in the table.
                        gamificationDTO = new GamificationDTO(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getLong(columnIndexOrThrow3));
                        // rowId is not a constructor argument, so it is set after construction.
                        gamificationDTO.rowId = cursorQuery.getInt(columnIndexOrThrow4);
                    }
                    return gamificationDTO;
                } finally {
                    // The cursor is closed and then the query is released, both in finally, so a
                    // failed read still frees them.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.dao.GamificationDao
    public final Object insert(GamificationDTO gamificationDTO, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // If insert() throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the row back.
                GamificationDaoImpl.this.database.beginTransaction();
                try {
                    GamificationDaoImpl.this.insertAdapter.insert(gamificationDTO);
                    GamificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.dao.GamificationDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // The shared statement is acquired outside the transaction and released after it
                // ends, even on failure.
                SupportSQLiteStatement supportSQLiteStatementAcquire = GamificationDaoImpl.this.deleteStatement.acquire();
                GamificationDaoImpl.this.database.beginTransaction();
                try {
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    GamificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamificationDaoImpl.this.database.endTransaction();
                    GamificationDaoImpl.this.deleteStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }
}
