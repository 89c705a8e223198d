package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.config.entity.OldPriceRangeDTO;
import app.config.entity.PriceRangeDTO;
import app.config.entity.ProductDTO;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads products by column position, not by name, so the query must return its columns in exactly
 * the order read below.
 */
public final class ProductListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final RecentlyViewDaoImpl database;

    public ProductListQuery(RecentlyViewDaoImpl recentlyViewDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = recentlyViewDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        // Fixed layout: 0 sku, 1 name, 2 brand, 3 price, 4 special price, 5 price range, 6–7 old
        // range, 8–9 current range, 10 discount, 11 image URL, 12 combined name.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String sku = cursor.isNull(0) ? null : cursor.getString(0);
                String name = cursor.isNull(1) ? null : cursor.getString(1);
                String brand = cursor.isNull(2) ? null : cursor.getString(2);
                Double price = cursor.isNull(3) ? null : Double.valueOf(cursor.getDouble(3));
                Double specialPrice = cursor.isNull(4) ? null : Double.valueOf(cursor.getDouble(4));
                String priceRange = cursor.isNull(5) ? null : cursor.getString(5);
                Integer discount = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                String imageUrl = cursor.isNull(11) ? null : cursor.getString(11);
                String combinedName = cursor.isNull(12) ? null : cursor.getString(12);
                // A range object is built only if at least one of its two columns is non-NULL.
                // When both are NULL, the range is null.
                OldPriceRangeDTO oldPriceRangeDTO = cursor.isNull(6) && cursor.isNull(7) ? null : new OldPriceRangeDTO(cursor.isNull(6) ? null : Double.valueOf(cursor.getDouble(6)), cursor.isNull(7) ? null : Double.valueOf(cursor.getDouble(7)));
                arrayList.add(new ProductDTO(sku, name, brand, price, specialPrice, priceRange, discount, imageUrl, combinedName, (cursor.isNull(8) && cursor.isNull(9)) ? null : new PriceRangeDTO(cursor.isNull(8) ? null : Double.valueOf(cursor.getDouble(8)), cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9))), oldPriceRangeDTO));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
