package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared delete statement that empties the whole recent search table, reused through acquire and
 * release.
 */
public final class RecentSearchClearStatement extends SharedSQLiteStatement {
    public RecentSearchClearStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecentlySearchQueryDTO";
    }
}
