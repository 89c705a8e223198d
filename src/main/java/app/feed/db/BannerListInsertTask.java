/*
 * Runs one batch write as a Callable. It begins a transaction on the DAO's database and passes the
 * whole held list to the DAO's tabInsertAdapter.
 */
package app.feed.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BannerListInsertTask implements Callable<Unit> {
    public final FeedDaoImpl dao;
    public final List banners;
    
    public BannerListInsertTask(final FeedDaoImpl dao, final ArrayList banners) {
        this.dao = dao;
        this.banners = banners;
    }
    
    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.tabInsertAdapter.insert(this.banners);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // Ending the transaction in finally means an insert that throws partway rolls back
            // every row already written.
            this.dao.database.endTransaction();
        }
    }
}
