/*
 * Reads and writes ProductDTO rows: inserting, updating through handleMultiple, deleting one
 * product by sku or all products, and listing every sku. Some operations come in two forms. The
 * blocking form runs on the caller's thread after assertNotSuspendingTransaction, and the suspend
 * form is run by Room through CoroutinesRoom.execute. Each write is wrapped in its own
 * transaction, so an exception before setTransactionSuccessful rolls the write back, and shared
 * statements are released only after the transaction ends.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ProductDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentSearchRoomDao implements ProductDao {
    public final RoomDatabase database;
    public final ProductDtoInsertAdapter insertAdapter;
    public final ProductDtoUpdateAdapter deleteAdapter;
    public final DeleteProductBySkuStatement deleteBySkuStatement;
    public final DeleteAllProductsStatement deleteAllStatement;

    public RecentSearchRoomDao(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.insertAdapter = new ProductDtoInsertAdapter(mallDatabase);
        this.deleteAdapter = new ProductDtoUpdateAdapter(mallDatabase);
        this.deleteBySkuStatement = new DeleteProductBySkuStatement(mallDatabase);
        this.deleteAllStatement = new DeleteAllProductsStatement(mallDatabase);
    }

    @Override
    public Object deleteBySku(final String sku, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement supportSQLiteStatementAcquire = deleteBySkuStatement.acquire();
                // A null sku is bound as SQL NULL instead of being passed to bindString.
                if (sku == null) {
                    supportSQLiteStatementAcquire.bindNull(1);
                } else {
                    supportSQLiteStatementAcquire.bindString(1, sku);
                }
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, and that count is
                    // ignored; an unmatched sku is not an error.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released after endTransaction so the compiled statement returns to the
                    // shared slot for the next delete.
                    deleteBySkuStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAllProducts() {
        // Blocking variant: it throws when called from a suspending Room transaction's context,
        // and otherwise runs on the caller's thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public Object insertProducts(final ProductDTO[] productDTOArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All products are inserted in one transaction, so one failing element rolls
                    // back the rest of the array.
                    insertAdapter.insert(productDTOArr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteBySkuSync(String sku) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteBySkuStatement.acquire();
        if (sku == null)
            acquire.bindNull(1);
        else
            acquire.bindString(1, sku);

        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySkuStatement.release(acquire);
        }
    }

    @Override
    public void updateProductsBlocking(ProductDTO... productDTOArr) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(productDTOArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object getAllSkus(Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT ProductDTO.sku FROM ProductDTO", 0);
        // This read runs without a transaction: the flag is false and the callable never calls
        // beginTransaction. The cancellation signal lets Room stop the query if the coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(database, roomSQLiteQueryAcquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // A NULL sku is added as null, so the list has exactly one entry per
                        // ProductDTO row.
                        arrayList.add(cursorQuery.isNull(0) ? null : cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // The query is single use and is released after this run, so every getAllSkus
                    // call acquires a fresh one.
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProducts(final ProductDTO[] productDTOArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handleMultiple(productDTOArr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
