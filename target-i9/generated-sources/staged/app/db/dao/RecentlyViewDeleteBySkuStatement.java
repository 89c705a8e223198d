package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Deletes RecentlyView rows matching one sku. The caller binds argument 1 before executing.
 */
public final class RecentlyViewDeleteBySkuStatement extends SharedSQLiteStatement {
    public RecentlyViewDeleteBySkuStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecentlyView Where RecentlyView.product_sku=?";
    }
}
