/*
 * Shared Room statement that deletes every row of FeedDTO. Callers acquire it, execute it and
 * release it for reuse.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class DeleteAllFeedsStatement extends SharedSQLiteStatement {
    public DeleteAllFeedsStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM FeedDTO";
    }
}
