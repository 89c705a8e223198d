package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause, so this removes every row from AdsDTO.
 */
public final class DeleteAllAdsStatement extends SharedSQLiteStatement {
    public DeleteAllAdsStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AdsDTO";
    }
}
