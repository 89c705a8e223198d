/*
 * Shared Room statement that clears FeedSellerDTO. It binds no parameters, so one execution
 * removes every seller row.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class DeleteAllSellersStatement extends SharedSQLiteStatement {
    public DeleteAllSellersStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM FeedSellerDTO";
    }
}
