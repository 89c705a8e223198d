/*
 * Callable that inserts a held seller list in one transaction. It passes the list to the DAO's
 * feedSellerInsertAdapter and ends the transaction in finally, so a failure on any seller rolls
 * the whole batch back.
 */
package app.feed.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SellerListInsertTask implements Callable<Unit> {
    public final FeedDaoImpl dao;
    public final List sellers;
    
    public SellerListInsertTask(final FeedDaoImpl dao, final ArrayList sellers) {
        this.dao = dao;
        this.sellers = sellers;
    }
    
    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.feedSellerInsertAdapter.insert(this.sellers);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
