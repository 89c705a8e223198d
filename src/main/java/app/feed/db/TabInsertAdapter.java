/*
 * Binds a TabDTO's info id, tab id, name, default flag and id to an insert-or-replace into TabDTO,
 * in the order of the column list, for Room's single and batch inserts.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mobile.jdb.MallDatabase;

import tabs.TabDTO;

public final class TabInsertAdapter extends EntityInsertionAdapter<TabDTO> {
    public TabInsertAdapter(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final TabDTO tabDTO) {
        supportSQLiteStatement.bindLong(1, tabDTO.infoId);
        final String tabId = tabDTO.tabId;
        if (tabId == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, tabId);
        }
        final String name = tabDTO.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, name);
        }
        // isDefault is stored as 1 or 0 since SQLite has no boolean type.
        int n;
        if (tabDTO.isDefault) {
            n = 1;
        }
        else {
            n = 0;
        }
        supportSQLiteStatement.bindLong(4, (long)n);
        // The id is bound last. nullif in the query turns an id of 0 into NULL so the database
        // assigns the key, while a non-zero id replaces the row holding it.
        supportSQLiteStatement.bindLong(5, tabDTO.id);
    }
    
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TabDTO` (`info_id`,`tab_id`,`name`,`is_default`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
    }
}
