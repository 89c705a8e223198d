/*
 * Binds a FeedSellerEntity's id, name and follow flag to an insert-or-replace into FeedSellerDTO,
 * for Room's single and batch inserts.
 */
package app.feed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mobile.jdb.MallDatabase;

import feed.data.FeedSellerEntity;

public final class FeedSellerInsertAdapter extends EntityInsertionAdapter<FeedSellerEntity> {
    public FeedSellerInsertAdapter(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final FeedSellerEntity feedSellerEntity) {
        supportSQLiteStatement.bindLong(1, feedSellerEntity.sellerId);
        final String sellerName = feedSellerEntity.sellerName;
        if (sellerName == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindString(2, sellerName);
        }
        // The follow flag is stored as integer 1 or 0 because SQLite has no boolean column type.
        int n;
        if (feedSellerEntity.isFollowed) {
            n = 1;
        }
        else {
            n = 0;
        }
        supportSQLiteStatement.bindLong(3, (long)n);
    }
    
    @Override
    public final String createQuery() {
        // Unlike the other adapters here, seller_id is bound as given with no nullif. A seller id
        // of 0 is stored as 0, and a row that conflicts with the new one is replaced.
        return "INSERT OR REPLACE INTO `FeedSellerDTO` (`seller_id`,`seller_name`,`seller_is_followed`) VALUES (?,?,?)";
    }
}
