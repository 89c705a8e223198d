package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause, so this removes every row from AdsDTO.
 */
public final class DeleteAllAdsStatement extends SharedSQLiteStatement {
    public DeleteAllAdsStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AdsDTO";
    }
}
