package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that clears the whole GamificationDTO table, with no arguments.
 */
public final class GamificationDeleteStatement extends SharedSQLiteStatement {
    public GamificationDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM GamificationDTO";
    }
}
