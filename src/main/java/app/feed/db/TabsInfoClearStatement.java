/*
 * Shared statement that removes every TabsInfoDTO row. It binds nothing, so each execution clears
 * the whole table.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class TabsInfoClearStatement extends SharedSQLiteStatement {
    public TabsInfoClearStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM TabsInfoDTO";
    }
}
