/*
 * Shared statement that deletes the FeedDTO row whose id matches the single bound parameter. An
 * unmatched id deletes nothing.
 */
package app.feed.db;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class DeleteFeedByIdStatement extends SharedSQLiteStatement {
    public DeleteFeedByIdStatement(final MallDatabase mallDatabase) {
        super(mallDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM FeedDTO WHERE id = ?";
    }
}
