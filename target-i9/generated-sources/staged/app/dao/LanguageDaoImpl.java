package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.LanguageDTO;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method goes through CoroutinesRoom.execute, so results arrive through the continuation.
 * The boolean argument says whether execute wraps the work in a transaction.
 */
public final class LanguageDaoImpl implements LanguageDao {
    public final RoomDatabase database;
    public final LanguageInsertAdapter insertAdapter;
    public final LanguageDeleteStatement deleteStatement;

    public LanguageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LanguageInsertAdapter(database);
        this.deleteStatement = new LanguageDeleteStatement(database);
    }

    @Override
    public final Object getAllLanguages(Continuation<? super List<LanguageDTO>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LanguageDTO", 0);
        // The signal is handed to execute so a cancelled coroutine can stop the read.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        Callable<List<LanguageDTO>> callable = new Callable<List<LanguageDTO>>() {
            @Override
            public List<LanguageDTO> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are looked up by name once, before the loop. A missing column throws
                    // IllegalArgumentException, so column renames in the schema must be mirrored
                    // in all three queries.
                    int langCodeCol = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
                    int langNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "language_name");
                    int selectedCol = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    int defaultCol = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                    int langIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "languageId");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    ArrayList<LanguageDTO> resultList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns may be null. Flags are stored as integers, and any nonzero
                        // value counts as true.
                        String langCode = cursor.isNull(langCodeCol) ? null : cursor.getString(langCodeCol);
                        String langName = cursor.isNull(langNameCol) ? null : cursor.getString(langNameCol);
                        boolean isSelected = cursor.getInt(selectedCol) != 0;
                        boolean isDefault = cursor.getInt(defaultCol) != 0;
                        LanguageDTO languageDTO = new LanguageDTO(langCode, langName, isSelected, isDefault);
                        // languageId is not a constructor argument, so it is assigned after
                        // construction.
                        languageDTO.languageId = cursor.getInt(langIdCol);
                        resultList.add(languageDTO);
                    }
                    return resultList;
                } finally {
                    // Cursor and pooled query are released even if mapping throws, and the query
                    // must not be used afterwards.
                    cursor.close();
                    query.release();
                }
            }
        };

        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getSelectedLanguage(Continuation<? super LanguageDTO> continuation) {
        // No ORDER BY, so if several rows are flagged selected, which one comes back is not
        // defined. No match returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LanguageDTO WHERE LanguageDTO.is_selected = 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<LanguageDTO>() {
            @Override
            public LanguageDTO call() throws Exception {
                LanguageDTO languageDTO;
                Cursor cursor = DBUtil.query(LanguageDaoImpl.this.database, query, false, null);
                try {
                    int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
                    int languageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_name");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                    int languageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageId");
                    if (cursor.moveToFirst()) {
                        String languageCode = cursor.isNull(languageCodeIndex) ? null : cursor.getString(languageCodeIndex);
                        String languageName = cursor.isNull(languageNameIndex) ? null : cursor.getString(languageNameIndex);
                        boolean isSelected = cursor.getInt(isSelectedIndex) != 0;
                        boolean isDefault = cursor.getInt(isDefaultIndex) != 0;
                        languageDTO = new LanguageDTO(languageCode, languageName, isSelected, isDefault);
                        languageDTO.languageId = cursor.getInt(languageIdIndex);
                    } else {
                        languageDTO = null;
                    }
                    return languageDTO;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(LanguageDTO[] languageDTOs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the batch back, so no partial insert is kept.
                database.beginTransaction();
                try {
                    insertAdapter.insert(languageDTOs);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released after it
                // ends, even on failure, so it goes back for reuse.
                SupportSQLiteStatement supportSQLiteStatement = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    supportSQLiteStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(supportSQLiteStatement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getDefaultLanguage(Continuation<? super LanguageDTO> continuation) {
        // Same rules as the selected query: first row only, and null when no row is flagged
        // default.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LanguageDTO WHERE LanguageDTO.is_default = 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<LanguageDTO>() {
            @Override
            public LanguageDTO call() throws Exception {
                LanguageDTO languageDTO;
                Cursor cursor = DBUtil.query(LanguageDaoImpl.this.database, query, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "language_name");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "languageId");
                    if (cursor.moveToFirst()) {
                        // Same row mapping as the other two queries. Keep them in step.
                        languageDTO = new LanguageDTO(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.getInt(columnIndex3) != 0, cursor.getInt(columnIndex4) != 0);
                        languageDTO.languageId = cursor.getInt(columnIndex5);
                    } else {
                        languageDTO = null;
                    }
                    return languageDTO;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
