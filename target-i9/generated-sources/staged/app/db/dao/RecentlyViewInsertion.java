package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlyView;

import androidx.room.RoomDatabase;

/**
 * Binds a RecentlyView to the insert. A row clashing on a unique key is replaced rather than
 * rejected.
 */
public final class RecentlyViewInsertion extends EntityInsertionAdapter<RecentlyView> {
    public RecentlyViewInsertion(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, RecentlyView recentlyView) {
        // A null sku is bound as SQL NULL. updatedDate is primitive and always bound.
        if (recentlyView.sku == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, recentlyView.sku);
        }
        supportSQLiteStatement.bindLong(2, recentlyView.updatedDate);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlyView` (`product_sku`,`updated_date`) VALUES (?,?)";
    }
}
