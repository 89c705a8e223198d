/*
 * Callable that inserts a held feed list in one transaction. It hands the whole list to the DAO's
 * feedBannerInsertAdapter, marks success and ends the transaction in finally, so an exception on
 * any row undoes the rows written before it.
 */
package app.feed.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FeedListInsertTask implements Callable<Unit> {
    public final FeedDaoImpl dao;
    public final List feeds;
    
    public FeedListInsertTask(final FeedDaoImpl dao, final ArrayList feeds) {
        this.dao = dao;
        this.feeds = feeds;
    }
    
    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.feedBannerInsertAdapter.insert(this.feeds);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
