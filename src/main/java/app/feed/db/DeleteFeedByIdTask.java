/*
 * Callable that deletes one feed row by id. It acquires the DAO's shared feedBannerDeleteAdapter
 * statement, binds the id and runs the delete inside a transaction.
 */
package app.feed.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteFeedByIdTask implements Callable<Unit> {
    public final FeedDaoImpl dao;
    public final int feedId;
    
    public DeleteFeedByIdTask(final FeedDaoImpl dao, final int feedId) {
        this.dao = dao;
        this.feedId = feedId;
    }
    
    @Override
    public final Unit call() throws Exception {
        final SupportSQLiteStatement statement = this.dao.feedBannerDeleteAdapter.acquire();
        // Placeholder indices start at 1, and the int id widens to long for binding.
        statement.bindLong(1, this.feedId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
            // Release comes after endTransaction in the same finally, so the statement goes back
            // for reuse even when the delete throws.
            this.dao.feedBannerDeleteAdapter.release(statement);
        }
    }
}
