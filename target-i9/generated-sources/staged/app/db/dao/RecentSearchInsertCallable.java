package app.db.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the given items through the dao's adapter in one transaction, so any failing item rolls
 * back the whole batch. It returns Unit for the coroutine caller.
 */
public final class RecentSearchInsertCallable implements Callable {
    public final ApiInfoRoomDao dao;
    public final List items;

    public RecentSearchInsertCallable(ApiInfoRoomDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
