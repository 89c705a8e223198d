/*
 * Binds a TabEntity's timestamp, tab id and row id to an insert-or-replace into
 * NewsFeedTimestampDTO. NewsFeedTimestampDaoImpl calls it through insertAndReturnId.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tabs.TabEntity;

public final class TimestampInsertAdapter extends EntityInsertionAdapter<TabEntity> {
    public TimestampInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final TabEntity tabEntity) {
        supportSQLiteStatement.bindLong(1, tabEntity.timestamp);
        final String tabId = tabEntity.tabId;
        if (tabId == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, tabId);
        }
        // rowId fills the id column. A fresh TabEntity with rowId 0 is inserted with a NULL id and
        // gets a new key, while rowId 7 replaces row 7.
        supportSQLiteStatement.bindLong(3, tabEntity.rowId);
    }
    
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `NewsFeedTimestampDTO` (`timestamp`,`tab_id`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
