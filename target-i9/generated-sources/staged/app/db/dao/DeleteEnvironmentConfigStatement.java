package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement with no WHERE clause, so executing it empties EnvironmentConfigEntity
 * completely.
 */
public final class DeleteEnvironmentConfigStatement extends SharedSQLiteStatement {
    public DeleteEnvironmentConfigStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EnvironmentConfigEntity";
    }
}
