package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that deletes every ConfigCacheTime row, reused through acquire and release.
 */
public final class ConfigCacheTimeDeleteStatement extends SharedSQLiteStatement {
    public ConfigCacheTimeDeleteStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConfigCacheTime";
    }
}
