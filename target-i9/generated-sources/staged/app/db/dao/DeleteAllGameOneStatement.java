package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause, so this removes every GameOneDTO row. deleteAllGames runs it.
 */
public final class DeleteAllGameOneStatement extends SharedSQLiteStatement {
    public DeleteAllGameOneStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM GameOneDTO";
    }
}
