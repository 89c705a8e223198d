package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.AdsEntity;

import androidx.room.RoomDatabase;

public final class AdsDtoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AdsDtoUpdateAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        AdsEntity adsEntity = (AdsEntity) entity;
        supportSQLiteStatement.bindLong(1, adsEntity.pdpTopId);
        supportSQLiteStatement.bindLong(2, adsEntity.catalogTopId);
        supportSQLiteStatement.bindLong(3, adsEntity.adsId);
        // adsId is bound twice, once as the new id and once in the WHERE clause, so the matched
        // row keeps its id.
        supportSQLiteStatement.bindLong(4, adsEntity.adsId);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation aborts this statement. Zero matching rows is not an
        // error.
        return "UPDATE OR ABORT `AdsDTO` SET `pdp_top_id` = ?,`catalog_top_id` = ?,`id` = ? WHERE `id` = ?";
    }
}
