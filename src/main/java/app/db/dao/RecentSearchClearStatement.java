package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Shared delete statement that empties the whole recent search table, reused through acquire and
 * release.
 */
public final class RecentSearchClearStatement extends SharedSQLiteStatement {
    public RecentSearchClearStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecentlySearchQueryDTO";
    }
}
