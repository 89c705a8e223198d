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
        // OR REPLACE with nullif on id means an id of 0 inserts a new row with a generated id. A
        // non-zero id such as 9 overwrites any row already holding id 9.
        return "INSERT OR REPLACE INTO `RecentlySearchQueryDTO` (`id`,`query`,`target`,`type`,`result`,`price`,`total_products`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        RecentlySearchQueryDTO recentlySearchQueryDTO = (RecentlySearchQueryDTO) obj;
        // Placeholder 1 is the id, bound first because id leads the column list.
        supportSQLiteStatement.bindLong(1, recentlySearchQueryDTO.id);
        String str = recentlySearchQueryDTO.query;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = recentlySearchQueryDTO.target;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        supportSQLiteStatement.bindLong(4, recentlySearchQueryDTO.type);
        String str3 = recentlySearchQueryDTO.result;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
        // A null price binds SQL NULL rather than 0.
        Double d = recentlySearchQueryDTO.price;
        if (d == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindDouble(6, d.doubleValue());
        }
        // totalProducts is bound and stored as text, not as a number.
        String str4 = recentlySearchQueryDTO.totalProducts;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str4);
        }
        String str5 = recentlySearchQueryDTO.imageUrl;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str5);
        }
    }
}
