package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause; executing this clears the whole NativeFormatDTO table.
 */
public final class DeleteAllNativeFormatsStatement extends SharedSQLiteStatement {
    public DeleteAllNativeFormatsStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM NativeFormatDTO";
    }
}
