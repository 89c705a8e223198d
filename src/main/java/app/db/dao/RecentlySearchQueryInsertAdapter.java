/*
 * Writes a RecentlySearchQueryDTO as one row of eight columns for Room's insertion adapter,
 * binding the fields in createQuery's column order. INSERT OR REPLACE lets a conflicting row
 * overwrite the stored one.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.RecentlySearchQueryDTO;
import androidx.room.RoomDatabase;

public final class RecentlySearchQueryInsertAdapter extends EntityInsertionAdapter {
    public RecentlySearchQueryInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entry gets its key from the database, while
        // a saved id such as 9 is written as 9.
        return "INSERT OR REPLACE INTO `RecentlySearchQueryDTO` (`id`,`query`,`target`,`type`,`result`,`price`,`total_products`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        RecentlySearchQueryDTO recentlySearchQueryDTO = (RecentlySearchQueryDTO) entity;
        supportSQLiteStatement.bindLong(1, recentlySearchQueryDTO.id);
        String query = recentlySearchQueryDTO.query;
        if (query == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, query);
        }
        String target = recentlySearchQueryDTO.target;
        if (target == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, target);
        }
        // type is a primitive and is always bound as a number, while the string fields may be
        // bound as NULL.
        supportSQLiteStatement.bindLong(4, recentlySearchQueryDTO.type);
        String result = recentlySearchQueryDTO.result;
        if (result == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, result);
        }
        // price is a boxed Double, so null is stored as NULL and any other value goes through
        // bindDouble.
        Double price = recentlySearchQueryDTO.price;
        if (price == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindDouble(6, price.doubleValue());
        }
        // total_products is kept as a string and bound as text.
        String totalProducts = recentlySearchQueryDTO.totalProducts;
        if (totalProducts == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, totalProducts);
        }
        String imageUrl = recentlySearchQueryDTO.imageUrl;
        if (imageUrl == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, imageUrl);
        }
    }
}
