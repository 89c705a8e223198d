package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.PlacementDTO;

import androidx.room.RoomDatabase;

public final class PlacementDtoInsertAdapter extends EntityInsertionAdapter {
    public PlacementDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        PlacementDTO placementDTO = (PlacementDTO) entity;
        // A null adUnit is bound with bindNull and stored as SQL NULL. bindString is reached only
        // with a value.
        String adUnit = placementDTO.adUnit;
        if (adUnit == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, adUnit);
        }
        supportSQLiteStatement.bindLong(2, placementDTO.id);
    }

    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif. A row with a clashing key is replaced rather
        // than rejected.
        return "INSERT OR REPLACE INTO `PlacementDTO` (`ad_unit`,`id`) VALUES (?,nullif(?, 0))";
    }
}
