/*
 * Implements MobileAboutCmsDao with three suspend calls run through CoroutinesRoom: insert a batch
 * of entries with replace-on-conflict, delete all entries, and read them all back as a list. Each
 * write runs in its own transaction, so a batch is stored completely or not at all. getAll builds
 * a MobileAboutCmsDTO from each row's label and target, then sets the id afterwards because the
 * constructor does not take it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.MobileAboutCmsDTO;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MobileAboutCmsDao2 implements MobileAboutCmsDao {
    /**
     * Database shared by the three callables; writes open and close their own transactions on it.
     */
    public final RoomDatabase __db;
    /**
     * Shared DELETE statement that deleteAll acquires for each call and releases after the
     * transaction.
     */
    public final DeleteMobileAboutCmsStatement __preparedStmtOfDeleteAll;
    /**
     * Insertion adapter that binds each array element into the INSERT OR REPLACE statement.
     */
    public final MobileAboutCmsInsertAdapter insertAdapter;

    public MobileAboutCmsDao2(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new MobileAboutCmsInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new DeleteMobileAboutCmsStatement(database);
    }

    /**
     * The whole array is inserted in one transaction, so a failure on a later element also undoes
     * the earlier ones. An empty array commits an empty transaction.
     */
    @Override
    public final Object insertAll(final MobileAboutCmsDTO[] mobileAboutCms, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                MobileAboutCmsDao2.this.__db.beginTransaction();
                try {
                    MobileAboutCmsDao2.this.insertAdapter.insert(mobileAboutCms);
                    MobileAboutCmsDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MobileAboutCmsDao2.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is taken before beginTransaction and released in finally after
                // endTransaction, so it is returned even when the delete throws.
                SupportSQLiteStatement _stmt = MobileAboutCmsDao2.this.__preparedStmtOfDeleteAll.acquire();
                MobileAboutCmsDao2.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    MobileAboutCmsDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MobileAboutCmsDao2.this.__db.endTransaction();
                    MobileAboutCmsDao2.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<MobileAboutCmsDTO>> continuation) {
        // No arguments and no ORDER BY, so rows come back in whatever order SQLite yields them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MobileAboutCmsDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final List<MobileAboutCmsDTO> call() throws Exception {
                // The cursor is read on the calling thread of the callable, with a null
                // cancellation signal at this level.
                Cursor _cursor = DBUtil.query(MobileAboutCmsDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "target");
                    int _cursorIndexOfMobileAboutCmsId = CursorUtil.getColumnIndexOrThrow(cursor, "mobileAboutCmsId");
                    // Sized to the row count up front; an empty table produces an empty list,
                    // never null.
                    ArrayList<MobileAboutCmsDTO> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String label = cursor.isNull(_cursorIndexOfLabel) ? null : cursor.getString(_cursorIndexOfLabel);
                        String target = cursor.isNull(_cursorIndexOfTarget) ? null : cursor.getString(_cursorIndexOfTarget);
                        MobileAboutCmsDTO item = new MobileAboutCmsDTO(label, target);
                        // The id is not a constructor argument, so it is copied onto the item
                        // after construction.
                        item.mobileAboutCmsId = cursor.getInt(_cursorIndexOfMobileAboutCmsId);
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Cursor close and query release run in finally, so the pooled RoomSQLiteQuery
                    // is returned even if a read throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
