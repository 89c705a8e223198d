/*
 * Shared statement that sets seller_is_followed for the seller whose id is bound second. The new
 * flag value is bound first.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class SellerFollowUpdateStatement extends SharedSQLiteStatement {
    public SellerFollowUpdateStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE FeedSellerDTO SET seller_is_followed = ? WHERE seller_id = ?";
    }
}
