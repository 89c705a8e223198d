/*
 * Writes RecentlySearch objects as rows of product_sku and query for Room's insertion adapter.
 * With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored one instead of
 * failing.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlySearch;
import androidx.room.RoomDatabase;

public final class RecentlySearchInsertAdapter extends EntityInsertionAdapter {
    public RecentlySearchInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlySearch` (`product_sku`,`query`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        RecentlySearch recentlySearch = (RecentlySearch) entity;
        // Parameter 1 is product_sku and parameter 2 is query, the order of createQuery's column
        // list; nulls become SQL NULL.
        String sku = recentlySearch.sku;
        if (sku == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, sku);
        }
        String query = recentlySearch.query;
        if (query == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, query);
        }
    }
}
