/*
 * Stores and reads recently searched products in the RecentlySearch table, each a product_sku
 * paired with a search query. observeRecentlySearchProducts joins that table with ProductDTO and
 * returns a Flow that Room re-queries whenever either table changes. The other methods are
 * one-shot suspend calls run through CoroutinesRoom.execute. Each read and write happens inside
 * its own transaction, and single-use queries are released once their cursor is closed. Inserts
 * replace rows that conflict on a key, and deletion always clears the whole table.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlySearch;
import app.products.model.RecentlySearchProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ProductSearchRoomDao implements RecentlySearchDao {
    public final RoomDatabase database;
    public final RecentlySearchInsertAdapter insertAdapter;
    public final RecentlySearchDeleteAllStatement deleteAllStatement;

    public ProductSearchRoomDao(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.insertAdapter = new RecentlySearchInsertAdapter(mallDatabase);
        this.deleteAllStatement = new RecentlySearchDeleteAllStatement(mallDatabase);
    }

    @Override
    public Flow<List<RecentlySearchProduct>> observeRecentlySearchProducts() {
        // The inner join keeps only searches whose sku matches a ProductDTO row: a search for a
        // product not stored there is left out, and an empty table yields an empty list.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand, ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range, ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name , RecentlySearch.`query` FROM ProductDTO INNER JOIN RecentlySearch ON RecentlySearch.product_sku = ProductDTO.sku", 0);
        // The table names tell Room which invalidations re-run the callable, so each change to
        // ProductDTO or RecentlySearch emits a fresh list.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"ProductDTO", "RecentlySearch"}, new Callable<List<RecentlySearchProduct>>() {
            @Override
            public List<RecentlySearchProduct> call() throws Exception {
                // The transaction makes the joined read see one consistent state of both tables.
                database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(database, roomSQLiteQueryAcquire, false, null);
                    try {
                        // Columns are read by position, 0 to 9, in the SELECT's order, so changing
                        // the column list means changing these indexes too.
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            String sku = cursorQuery.isNull(0) ? null : cursorQuery.getString(0);
                            String name = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                            String brand = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                            // Nullable numbers are boxed, so a NULL price, special_price or
                            // discount reaches the model as null rather than 0.
                            Double price = cursorQuery.isNull(3) ? null : Double.valueOf(cursorQuery.getDouble(3));
                            Double specialPrice = cursorQuery.isNull(4) ? null : Double.valueOf(cursorQuery.getDouble(4));
                            String priceRange = cursorQuery.isNull(5) ? null : cursorQuery.getString(5);
                            Integer discount = cursorQuery.isNull(6) ? null : Integer.valueOf(cursorQuery.getInt(6));
                            String imageUrl = cursorQuery.isNull(7) ? null : cursorQuery.getString(7);
                            String combinedName = cursorQuery.isNull(8) ? null : cursorQuery.getString(8);
                            String query = cursorQuery.isNull(9) ? null : cursorQuery.getString(9);
                            // The SELECT has no restricted_content column, so restricted stays null.
                            arrayList.add(new RecentlySearchProduct(sku, name, brand, price, specialPrice, priceRange, discount, imageUrl, combinedName, null, query));
                        }
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The query is not released here because the Flow re-runs this callable on
                        // every change; the release happens in finalize instead.
                        cursorQuery.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Returns the query to Room's pool once the callable is garbage collected and can
                // no longer run.
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    @Override
    public Object getRecentlySearchSkus(Continuation<? super List<String>> continuation) {
        // Lists the sku of each stored search, with null where a row's sku is NULL.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT product_sku FROM RecentlySearch", 0);
        // The cancellation signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(database, roomSQLiteQueryAcquire, false, null);
                    try {
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            arrayList.add(cursorQuery.isNull(0) ? null : cursorQuery.getString(0));
                        }
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                        // The query is released after its single run, so each call to this method
                        // must acquire its own query, as it does above.
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRecentlySearches(final RecentlySearch[] recentlySearchArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter inserts each array element with INSERT OR REPLACE. If any insert
                    // throws, the transaction is not marked successful and the whole batch rolls
                    // back.
                    insertAdapter.insert(recentlySearchArr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentlySearches(Continuation<? super List<RecentlySearch>> continuation) {
        // Unlike the joined Flow, this returns every RecentlySearch row, including searches whose
        // product is not in ProductDTO.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM RecentlySearch", 0);
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<RecentlySearch>>() {
            @Override
            public List<RecentlySearch> call() throws Exception {
                database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(database, roomSQLiteQueryAcquire, false, null);
                    try {
                        // Looked up by name because SELECT * does not fix the column order.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "product_sku");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "query");
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            // Each row becomes a RecentlySearch of (sku, query), with NULL columns
                            // passed as null.
                            arrayList.add(new RecentlySearch(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2)));
                        }
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRecentlySearches(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released after it ends, so
                // the shared compiled DELETE can be reused by the next call.
                SupportSQLiteStatement supportSQLiteStatementAcquire = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }
}
