/*
 * Binds a TabsInfoDTO's md5 string and id to an insert-or-replace into TabsInfoDTO; a null md5 is
 * stored as NULL.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mobile.jdb.MallDatabase;

import tabs.TabsInfoDTO;

public final class TabsInfoInsertAdapter extends EntityInsertionAdapter<TabsInfoDTO> {
    public TabsInfoInsertAdapter(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final TabsInfoDTO tabsInfoDTO) {
        final String md5 = tabsInfoDTO.md5;
        if (md5 == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, md5);
        }
        // An id of 0 becomes NULL through nullif, letting SQLite pick the key, while a non-zero id
        // replaces the row already holding it.
        supportSQLiteStatement.bindLong(2, tabsInfoDTO.id);
    }
    
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TabsInfoDTO` (`md5`,`id`) VALUES (?,nullif(?, 0))";
    }
}
