package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.SelectedCountryDTO;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over SelectedCountryDTO. Each getter reads one column from the first row returned.
 * setCountryUrl rewrites the URL of every row.
 */
public final class SelectedCountryDao2 implements SelectedCountryDao {
    public final RoomDatabase __db;
    public final SelectedCountryUrlStatement __preparedStmtOfUpdateUrl;
    public final SelectedCountryInsertAdapter insertAdapter;

    public SelectedCountryDao2(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new SelectedCountryInsertAdapter(database);
        new SelectedCountryNameStatement(database);
        this.__preparedStmtOfUpdateUrl = new SelectedCountryUrlStatement(database);
    }

    /**
     * The adapter always binds id 0 under OR REPLACE. A new selection therefore overwrites the
     * stored one rather than adding to it.
     */
    @Override
    public final Object insert(final SelectedCountryDTO selected, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                SelectedCountryDao2.this.__db.beginTransaction();
                try {
                    SelectedCountryDao2.this.insertAdapter.insert(selected);
                    SelectedCountryDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SelectedCountryDao2.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountryIso(Continuation<? super String> continuation) {
        // No ORDER BY is used. With more than one row stored, SQLite decides which row comes
        // first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SelectedCountryDTO.country_iso FROM SelectedCountryDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final String call() throws Exception {
                String result;
                Cursor _cursor = DBUtil.query(SelectedCountryDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    // Returns null both for an empty table and for a stored NULL. Callers cannot
                    // tell the two cases apart.
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getUserAgentAuthorizationKey(Continuation<? super String> continuation) {
        // Same rules as getCountryIso. No row or a NULL value yields null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SelectedCountryDTO.country_user_agent_authorization_key FROM SelectedCountryDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final String call() throws Exception {
                String result;
                Cursor _cursor = DBUtil.query(SelectedCountryDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountryName(Continuation<? super String> continuation) {
        // Same rules as getCountryIso. Only the first row returned is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SelectedCountryDTO.country_name FROM SelectedCountryDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final String call() throws Exception {
                String result;
                Cursor _cursor = DBUtil.query(SelectedCountryDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountryUrl(Continuation<? super String> continuation) {
        // Same rules as getCountryIso. No row or a NULL value yields null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SelectedCountryDTO.country_url FROM SelectedCountryDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final String call() throws Exception {
                String result;
                Cursor _cursor = DBUtil.query(SelectedCountryDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountryFlag(Continuation<? super String> continuation) {
        // Same rules as getCountryIso. No row or a NULL value yields null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SelectedCountryDTO.country_flag FROM SelectedCountryDTO", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final String call() throws Exception {
                String result;
                Cursor _cursor = DBUtil.query(SelectedCountryDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = cursor.getString(0);
                    }
                    return result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object setCountryUrl(final String url, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The value is bound before the transaction starts. A null url stores SQL NULL,
                // not the text "null".
                SupportSQLiteStatement _stmt = SelectedCountryDao2.this.__preparedStmtOfUpdateUrl.acquire();
                if (url == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, url);
                }
                SelectedCountryDao2.this.__db.beginTransaction();
                try {
                    // The UPDATE has no WHERE clause, so every row gets the new URL. On an empty
                    // table nothing changes and no row is created.
                    _stmt.executeUpdateDelete();
                    SelectedCountryDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends first, then the shared statement goes back for reuse.
                    // Both happen even if the update throws.
                    SelectedCountryDao2.this.__db.endTransaction();
                    SelectedCountryDao2.this.__preparedStmtOfUpdateUrl.release(_stmt);
                }
            }
        }, continuation);
    }
}
