package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause, so every ApiInfoDTO row is removed.
 */
public final class DeleteAllApiInfoStatement extends SharedSQLiteStatement {
    public DeleteAllApiInfoStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiInfoDTO";
    }
}
