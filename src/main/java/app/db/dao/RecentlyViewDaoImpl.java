/*
 * Implements the recently viewed DAO on Room: it reads and writes the RecentlyView table and joins
 * it to ProductDTO to return the products the user viewed. Product queries share a thirteen-column
 * projection, ordered newest view first and capped at 15 rows. Suspend methods hand a Callable to
 * CoroutinesRoom.execute, and the Flow method hands one to CoroutinesRoom.createFlow, so both run
 * off the calling thread. The plain methods query on the calling thread. Writes go through the
 * insertion adapter and the two shared delete statements built in the constructor, and each write
 * runs inside its own transaction on __db.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.OldPriceRangeDTO;
import app.config.entity.PriceRangeDTO;
import app.config.entity.ProductDTO;
import app.config.entity.RecentlyView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class RecentlyViewDaoImpl implements RecentlyViewDao {
    /**
     * Every query, transaction and flow in this class runs against this database, and it is also
     * handed to CoroutinesRoom so the flow can watch its tables.
     */
    public final RoomDatabase __db;

    /**
     * Insert helper for RecentlyView rows, used only by insertRecentlyViews inside the transaction
     * that method opens.
     */
    public final RecentlyViewInsertion __insertionAdapterOfRecentlyView;

    /**
     * Shared statement used by deleteRecentlyViewed; it is acquired and released around each call
     * so later calls can reuse it.
     */
    public final RecentlyViewDeleteAllStatement __preparedStmtOfDeleteRecentlyViewed;

    /** The shared DELETE of one sku's row, bound and released on every call. */
    public final RecentlyViewDeleteBySkuStatement __preparedStmtOfDeleteRecentlyView;

    /**
     * All three write helpers are built on the same database, so their statements execute inside
     * the transactions this class opens on __db.
     */
    public RecentlyViewDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentlyView = new RecentlyViewInsertion(__db);
        this.__preparedStmtOfDeleteRecentlyView = new RecentlyViewDeleteBySkuStatement(__db);
        this.__preparedStmtOfDeleteRecentlyViewed = new RecentlyViewDeleteAllStatement(__db);
    }

    @Override
    public Object getRecentlyViewSkus(final Continuation<? super List<String>> continuation) {
        // Ordered newest first and without a LIMIT, so every stored sku is returned. There is no
        // join, so skus that have no ProductDTO row are still listed.
        final String _sql = "SELECT product_sku FROM RecentlyView Order by RecentlyView.updated_date Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false means no transaction wraps this read, and the Callable's result resumes
        // the given continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is presized to the row count, and an empty table yields an empty
                    // list rather than null.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // A NULL product_sku becomes a null element in the list instead of being
                        // skipped.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query is used once, so it returns to Room's pool as soon as the cursor
                    // closes, even when reading throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ProductDTO>> observeRecentlyViewed() {
        // The mapping below reads columns by position: 0 is sku through 12 combined_name, with
        // old_min_price and old_max_price at 6 and 7 and min_price and max_price at 8 and 9.
        // Reordering this list without changing the indices swaps fields. The INNER JOIN drops
        // views whose sku has no ProductDTO row.
        final String _sql = "SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand, ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range, ProductDTO.old_min_price, ProductDTO.old_max_price, ProductDTO.min_price, ProductDTO.max_price ,ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name FROM ProductDTO INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku Order by RecentlyView.updated_date Desc  LIMIT 15";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the Callable and emits a fresh list whenever either named table changes, so
        // both must be listed for inserts, deletes and product edits to reach observers.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductDTO","RecentlyView"}, new Callable<List<ProductDTO>>() {
            @Override
            @NonNull
            public List<ProductDTO> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ProductDTO> _result = new ArrayList<ProductDTO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductDTO _item;
                        final String _tmpSku;
                        if (_cursor.isNull(0)) {
                            _tmpSku = null;
                        } else {
                            _tmpSku = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final String _tmpBrand;
                        if (_cursor.isNull(2)) {
                            _tmpBrand = null;
                        } else {
                            _tmpBrand = _cursor.getString(2);
                        }
                        // Nullable columns are read into boxed types so that SQL NULL stays null
                        // instead of becoming 0 or 0.0.
                        final Double _tmpPrice;
                        if (_cursor.isNull(3)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(3);
                        }
                        final Double _tmpSpecialPrice;
                        if (_cursor.isNull(4)) {
                            _tmpSpecialPrice = null;
                        } else {
                            _tmpSpecialPrice = _cursor.getDouble(4);
                        }
                        final String _tmpPriceRange;
                        if (_cursor.isNull(5)) {
                            _tmpPriceRange = null;
                        } else {
                            _tmpPriceRange = _cursor.getString(5);
                        }
                        // Discount, image and combined name sit after the four range columns, at
                        // indices 10, 11 and 12.
                        final Integer _tmpDiscount;
                        if (_cursor.isNull(10)) {
                            _tmpDiscount = null;
                        } else {
                            _tmpDiscount = _cursor.getInt(10);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(11)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(11);
                        }
                        final String _tmpCombined_name;
                        if (_cursor.isNull(12)) {
                            _tmpCombined_name = null;
                        } else {
                            _tmpCombined_name = _cursor.getString(12);
                        }
                        final OldPriceRangeDTO _tmpOld_price_range;
                        // The old range object is built only when at least one bound is set. For
                        // example, old_min_price NULL with old_max_price 20.0 gives
                        // OldPriceRangeDTO(null, 20.0), while two NULLs give a null range.
                        if (_cursor.isNull(6) && _cursor.isNull(7)) {
                        _tmpOld_price_range = null;
                        } else {
                        final Double _tmpMin_old_price;
                        if (_cursor.isNull(6)) {
                            _tmpMin_old_price = null;
                        } else {
                            _tmpMin_old_price = _cursor.getDouble(6);
                        }
                        final Double _tmpMax_old_price;
                        if (_cursor.isNull(7)) {
                            _tmpMax_old_price = null;
                        } else {
                            _tmpMax_old_price = _cursor.getDouble(7);
                        }
                            _tmpOld_price_range = new OldPriceRangeDTO(_tmpMin_old_price,_tmpMax_old_price);
                        }
                        final PriceRangeDTO _tmpPrice_range;
                        // The current range follows the same rule, built from min_price at index 8
                        // and max_price at index 9.
                        if (_cursor.isNull(8) && _cursor.isNull(9)) {
                        _tmpPrice_range = null;
                        } else {
                        final Double _tmpMin_price;
                        if (_cursor.isNull(8)) {
                            _tmpMin_price = null;
                        } else {
                            _tmpMin_price = _cursor.getDouble(8);
                        }
                        final Double _tmpMax_price;
                        if (_cursor.isNull(9)) {
                            _tmpMax_price = null;
                        } else {
                            _tmpMax_price = _cursor.getDouble(9);
                        }
                            _tmpPrice_range = new PriceRangeDTO(_tmpMin_price,_tmpMax_price);
                        }
                        // Constructor order differs from column order: the fields from indices 10
                        // to 12 come before the two range objects, and the current range comes
                        // before the old one.
                        _item = new ProductDTO(_tmpSku,_tmpName,_tmpBrand,_tmpPrice,_tmpSpecialPrice,_tmpPriceRange,_tmpDiscount,_tmpImageUrl,_tmpCombined_name,_tmpPrice_range,_tmpOld_price_range);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each emission, and the statement is kept for
                    // the next rerun.
                    _cursor.close();
                }
            }

            // The flow's query is reused on every emission, so it is released only here.
            @Override
            public void finalize() {
                // This runs only when the garbage collector finalizes this Callable, so the pooled
                // query stays held for as long as the Callable is reachable.
                _statement.release();
            }
        });
    }

    @Override
    public Object getRecentlyViewedExcludingSku(final String product_sku,
            final Continuation<? super List<ProductDTO>> continuation) {
        // The single placeholder takes product_sku. If null is bound, sku != NULL evaluates to
        // NULL for every row, so an empty list comes back.
        final String _sql = "SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand, ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range, ProductDTO.old_min_price, ProductDTO.old_max_price, ProductDTO.min_price, ProductDTO.max_price, ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name FROM ProductDTO INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku  Where ProductDTO.sku!=? Order by RecentlyView.updated_date Desc LIMIT 15";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (product_sku == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product_sku);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Uses the same row mapping as observeRecentlyViewed, but the statement is bound and run
        // once, so it is released together with the cursor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductDTO>>() {
            @Override
            @NonNull
            public List<ProductDTO> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ProductDTO> _result = new ArrayList<ProductDTO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductDTO _item;
                        final String _tmpSku;
                        if (_cursor.isNull(0)) {
                            _tmpSku = null;
                        } else {
                            _tmpSku = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final String _tmpBrand;
                        if (_cursor.isNull(2)) {
                            _tmpBrand = null;
                        } else {
                            _tmpBrand = _cursor.getString(2);
                        }
                        final Double _tmpPrice;
                        if (_cursor.isNull(3)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(3);
                        }
                        final Double _tmpSpecialPrice;
                        if (_cursor.isNull(4)) {
                            _tmpSpecialPrice = null;
                        } else {
                            _tmpSpecialPrice = _cursor.getDouble(4);
                        }
                        final String _tmpPriceRange;
                        if (_cursor.isNull(5)) {
                            _tmpPriceRange = null;
                        } else {
                            _tmpPriceRange = _cursor.getString(5);
                        }
                        final Integer _tmpDiscount;
                        if (_cursor.isNull(10)) {
                            _tmpDiscount = null;
                        } else {
                            _tmpDiscount = _cursor.getInt(10);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(11)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(11);
                        }
                        final String _tmpCombined_name;
                        if (_cursor.isNull(12)) {
                            _tmpCombined_name = null;
                        } else {
                            _tmpCombined_name = _cursor.getString(12);
                        }
                        final OldPriceRangeDTO _tmpOld_price_range;
                        if (_cursor.isNull(6) && _cursor.isNull(7)) {
                        _tmpOld_price_range = null;
                        } else {
                        final Double _tmpMin_old_price;
                        if (_cursor.isNull(6)) {
                            _tmpMin_old_price = null;
                        } else {
                            _tmpMin_old_price = _cursor.getDouble(6);
                        }
                        final Double _tmpMax_old_price;
                        if (_cursor.isNull(7)) {
                            _tmpMax_old_price = null;
                        } else {
                            _tmpMax_old_price = _cursor.getDouble(7);
                        }
                            _tmpOld_price_range = new OldPriceRangeDTO(_tmpMin_old_price,_tmpMax_old_price);
                        }
                        final PriceRangeDTO _tmpPrice_range;
                        if (_cursor.isNull(8) && _cursor.isNull(9)) {
                        _tmpPrice_range = null;
                        } else {
                        final Double _tmpMin_price;
                        if (_cursor.isNull(8)) {
                            _tmpMin_price = null;
                        } else {
                            _tmpMin_price = _cursor.getDouble(8);
                        }
                        final Double _tmpMax_price;
                        if (_cursor.isNull(9)) {
                            _tmpMax_price = null;
                        } else {
                            _tmpMax_price = _cursor.getDouble(9);
                        }
                            _tmpPrice_range = new PriceRangeDTO(_tmpMin_price,_tmpMax_price);
                        }
                        _item = new ProductDTO(_tmpSku,_tmpName,_tmpBrand,_tmpPrice,_tmpSpecialPrice,_tmpPriceRange,_tmpDiscount,_tmpImageUrl,_tmpCombined_name,_tmpPrice_range,_tmpOld_price_range);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecentlyViewedExcludingSkus(final ArrayList<String> product_skus,
            final Continuation<? super List<ProductDTO>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is left open here and completed below with one placeholder per input sku.
        _stringBuilder.append("SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand, ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range, ProductDTO.old_min_price, ProductDTO.old_max_price, ProductDTO.min_price, ProductDTO.max_price, ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name FROM ProductDTO INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku  Where Not (ProductDTO.sku IN (");
        final int _inputSize = product_skus.size();
        // Room appends the placeholders comma-separated, so three skus give (?,?,?) and _argCount
        // 3. An empty list appends no placeholders and binds nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        _stringBuilder.append(" Order by RecentlyView.updated_date Desc LIMIT 15");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite arguments are 1-based, so the skus bind to indices 1, 2, 3 and onward in list
        // order.
        int _argIndex = 1;
        Iterator _$iterator = product_skus.iterator();
        String skus = null;
        while (_$iterator.hasNext()) {
            skus = (String) _$iterator.next();
            // A null entry is bound as NULL. NOT (sku IN (..., NULL)) evaluates to NULL rather
            // than true for unmatched skus, so such a list makes the query return no rows.
            if (skus == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, skus);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Row mapping and cursor handling are delegated to ProductListQuery, which receives this
        // DAO and the already bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ProductListQuery(this,_statement), continuation);
    }

    @Override
    public void insertRecentlyViews(final RecentlyView... recentlyView) {
        // This is Room's guard against calling this blocking write from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole varargs batch. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecentlyView.insert(recentlyView);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecentlyViewed() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to its owner even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlyViewed.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This is reached only if the delete did not throw, so a failing delete is rolled back
            // by endTransaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecentlyViewed.release(_stmt);
        }
    }

    /**
     * Removes one sku from the viewed-products history, like deleteRecentlyViewed.
     */
    @Override
    public void deleteRecentlyView(final String sku) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlyView.acquire();
        // The sku is bound to index 1 before the transaction begins, and it is the only argument
        // bound.
        _stmt.bindString(1, sku);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, and both also happen on
            // failure, so the next call can acquire the statement again.
            __db.endTransaction();
            __preparedStmtOfDeleteRecentlyView.release(_stmt);
        }
    }

    @Override
    public ArrayList<ProductDTO> getRecentlyViewedProducts() {
        // Same projection, order and 15-row cap as observeRecentlyViewed, but run once on the
        // calling thread and returned as an ArrayList.
        final String _sql = "SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand, ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range , ProductDTO.old_min_price, ProductDTO.old_max_price, ProductDTO.min_price, ProductDTO.max_price, ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name FROM ProductDTO INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku Order by RecentlyView.updated_date Desc  LIMIT 15";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is opened directly on this thread, so the caller decides which thread blocks
        // on the read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayList<ProductDTO> _result = new ArrayList<ProductDTO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductDTO _item;
                final String _tmpSku;
                if (_cursor.isNull(0)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(0);
                }
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                final String _tmpBrand;
                if (_cursor.isNull(2)) {
                    _tmpBrand = null;
                } else {
                    _tmpBrand = _cursor.getString(2);
                }
                final Double _tmpPrice;
                if (_cursor.isNull(3)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getDouble(3);
                }
                final Double _tmpSpecialPrice;
                if (_cursor.isNull(4)) {
                    _tmpSpecialPrice = null;
                } else {
                    _tmpSpecialPrice = _cursor.getDouble(4);
                }
                final String _tmpPriceRange;
                if (_cursor.isNull(5)) {
                    _tmpPriceRange = null;
                } else {
                    _tmpPriceRange = _cursor.getString(5);
                }
                final Integer _tmpDiscount;
                if (_cursor.isNull(10)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getInt(10);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(11)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(11);
                }
                final String _tmpCombined_name;
                if (_cursor.isNull(12)) {
                    _tmpCombined_name = null;
                } else {
                    _tmpCombined_name = _cursor.getString(12);
                }
                // Range objects follow the same rule as in the other product queries: a range is
                // null only when both of its bounds are NULL.
                final OldPriceRangeDTO _tmpOld_price_range;
                if (_cursor.isNull(6) && _cursor.isNull(7)) {
                _tmpOld_price_range = null;
                } else {
                final Double _tmpMin_old_price;
                if (_cursor.isNull(6)) {
                    _tmpMin_old_price = null;
                } else {
                    _tmpMin_old_price = _cursor.getDouble(6);
                }
                final Double _tmpMax_old_price;
                if (_cursor.isNull(7)) {
                    _tmpMax_old_price = null;
                } else {
                    _tmpMax_old_price = _cursor.getDouble(7);
                }
                    _tmpOld_price_range = new OldPriceRangeDTO(_tmpMin_old_price,_tmpMax_old_price);
                }
                final PriceRangeDTO _tmpPrice_range;
                if (_cursor.isNull(8) && _cursor.isNull(9)) {
                _tmpPrice_range = null;
                } else {
                final Double _tmpMin_price;
                if (_cursor.isNull(8)) {
                    _tmpMin_price = null;
                } else {
                    _tmpMin_price = _cursor.getDouble(8);
                }
                final Double _tmpMax_price;
                if (_cursor.isNull(9)) {
                    _tmpMax_price = null;
                } else {
                    _tmpMax_price = _cursor.getDouble(9);
                }
                    _tmpPrice_range = new PriceRangeDTO(_tmpMin_price,_tmpMax_price);
                }
                _item = new ProductDTO(_tmpSku,_tmpName,_tmpBrand,_tmpPrice,_tmpSpecialPrice,_tmpPriceRange,_tmpDiscount,_tmpImageUrl,_tmpCombined_name,_tmpPrice_range,_tmpOld_price_range);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<RecentlyView> getAllRecentlyViewed() {
        // SELECT * leaves column positions to the table definition, so the indices are looked up
        // by name below. With no ORDER BY, the row order is not defined.
        final String _sql = "SELECT * FROM RecentlyView";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fails if the result lacks either column, instead of silently reading the wrong
            // position.
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
            final ArrayList<RecentlyView> _result = new ArrayList<RecentlyView>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecentlyView _item;
                final String _tmpProduct_sku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProduct_sku = null;
                } else {
                    _tmpProduct_sku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final long _tmpUpdated_date;
                // updated_date is read as a primitive long with no NULL check, unlike product_sku.
                _tmpUpdated_date = _cursor.getLong(_cursorIndexOfUpdatedDate);
                _item = new RecentlyView(_tmpProduct_sku,_tmpUpdated_date);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
