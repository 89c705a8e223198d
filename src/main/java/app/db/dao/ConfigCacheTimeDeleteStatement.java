package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Shared statement that deletes every ConfigCacheTime row, reused through acquire and release.
 */
public final class ConfigCacheTimeDeleteStatement extends SharedSQLiteStatement {
    public ConfigCacheTimeDeleteStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConfigCacheTime";
    }
}
