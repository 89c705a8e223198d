package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that deletes every LanguageDTO row in one call, with no arguments.
 */
public final class LanguageDeleteStatement extends SharedSQLiteStatement {
    public LanguageDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM LanguageDTO";
    }
}
