/*
 * Gives Room access to recently searched queries, with every operation suspending and run through
 * CoroutinesRoom on its transaction executor. Reads return the newest rows first as
 * RecentlySearchQueryDTO objects. Writes go through an insertion adapter, and clearing uses a
 * shared DELETE statement. The constructor creates the adapter and the statement once, against the
 * same database that runs each call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlySearchQueryDTO;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentSearchDaoImpl implements RecentlySearchQueryDao {
    public final RoomDatabase database;
    public final RecentSearchClearStatement clearStatement;
    public final RecentlySearchQueryInsertAdapter insertAdapter;

    /**
     * Creates the insertion adapter and the clear statement once, so each call reuses their
     * compiled statements.
     */
    public RecentSearchDaoImpl(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.insertAdapter = new RecentlySearchQueryInsertAdapter(mallDatabase);
        this.clearStatement = new RecentSearchClearStatement(mallDatabase);
    }

    @Override
    public final Object deleteAllRecentSearchQueries(Continuation<? super Unit> continuation) {
        // true selects Room's transaction executor for the callable. The transaction itself is
        // opened explicitly inside the callable.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = clearStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes all rows and ignores the returned count. Unit is returned only after
                    // the transaction is marked successful.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending without success rolls the delete back. The shared statement is
                    // released after the transaction closes, so a later call can acquire it again.
                    database.endTransaction();
                    clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getRecentSearchQueries(int limit, Continuation<? super List<RecentlySearchQueryDTO>> continuation) {
        // The only bind argument is the LIMIT. Rows come newest id first: a limit of 10 gives at most
        // ten rows, 0 gives none, and a negative value lifts the limit in SQLite.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM RecentlySearchQueryDTO ORDER BY id DESC LIMIT ?", 1);
        // The limit is bound on the calling thread before the callable runs, and the query object
        // goes back to Room's pool only in the callable's finally block.
        acquire.bindLong(1, (long) limit);
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<RecentlySearchQueryDTO>>() {
            public List<RecentlySearchQueryDTO> call() throws Exception {
                // The read runs inside its own transaction, so all rows come from that single
                // transaction.
                database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database, acquire, false, null);
                    try {
                        // Columns are looked up by name, so a missing column throws before any row
                        // is read, and the column order in the table does not matter.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "query");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "target");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "result");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "price");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "total_products");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image");
                        // Presized to the cursor's row count, which the LIMIT caps whenever it is
                        // non-negative.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            int id = query.getInt(columnIndexOrThrow);
                            // Text and price columns keep NULL as null. id and type are read with
                            // getInt and have no null check.
                            String searchQuery = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            String target = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            int type = query.getInt(columnIndexOrThrow4);
                            String result = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                            Double price = query.isNull(columnIndexOrThrow6) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow6));
                            String totalProducts = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            String image = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            arrayList.add(new RecentlySearchQueryDTO(id, searchQuery, target, type, result, price, totalProducts, image));
                        }
                        // Marked successful only after every row has been mapped, so an exception
                        // while reading ends the transaction unsuccessfully.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The inner finally closes the cursor and frees the query before the outer
                        // finally ends the transaction.
                        query.close();
                        acquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertRecentSearchQuery(RecentlySearchQueryDTO recentlySearchQueryDTO, Continuation<? super Unit> continuation) {
        // Wraps the adapter's insert in an explicit transaction on Room's transaction executor, so
        // a failed insert is rolled back. The statement and its conflict rule come from the
        // adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(recentlySearchQueryDTO);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
