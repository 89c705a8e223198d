package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.AdsEntity;

import androidx.room.RoomDatabase;

public final class AdsDtoInsertAdapter extends EntityInsertionAdapter {
    public AdsDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        AdsEntity adsEntity = (AdsEntity) entity;
        // Bind order must match the column list: pdp_top_id, catalog_top_id, id.
        supportSQLiteStatement.bindLong(1, adsEntity.pdpTopId);
        supportSQLiteStatement.bindLong(2, adsEntity.catalogTopId);
        supportSQLiteStatement.bindLong(3, adsEntity.adsId);
    }

    @Override
    public final String createQuery() {
        // nullif turns an adsId of 0 into NULL, so 0 means no id given. OR REPLACE overwrites a
        // row with the same key.
        return "INSERT OR REPLACE INTO `AdsDTO` (`pdp_top_id`,`catalog_top_id`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
