/*
 * Shared statement that empties TabDTO, deleting every tab row in a single execution with no bound
 * parameters.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class TabClearStatement extends SharedSQLiteStatement {
    public TabClearStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM TabDTO";
    }
}
