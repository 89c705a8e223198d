package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlySearch;
import androidx.room.RoomDatabase;

/**
 * Writes RecentlySearch rows. OR REPLACE means a row that clashes on a key replaces the stored one
 * instead of failing, so repeating a search does not throw.
 */
public final class RecentlySearchInsertAdapter extends EntityInsertionAdapter {
    public RecentlySearchInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlySearch` (`product_sku`,`query`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        RecentlySearch recentlySearch = (RecentlySearch) obj;
        String str = recentlySearch.sku;
        // Null fields bind SQL NULL. The binding order must match the column list in createQuery.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = recentlySearch.query;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }
}
