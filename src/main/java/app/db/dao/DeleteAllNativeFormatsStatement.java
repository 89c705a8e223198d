package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause; executing this clears the whole NativeFormatDTO table.
 */
public final class DeleteAllNativeFormatsStatement extends SharedSQLiteStatement {
    public DeleteAllNativeFormatsStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM NativeFormatDTO";
    }
}
