package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ApiInfoEntity;

import androidx.room.RoomDatabase;

/**
 * Binds name, md5 and url in that order; any null field is stored as SQL NULL.
 */
public final class ApiInfoDtoInsertAdapter extends EntityInsertionAdapter {
    public ApiInfoDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        ApiInfoEntity apiInfoEntity = (ApiInfoEntity) entity;
        String name = apiInfoEntity.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, name);
        }
        String md5 = apiInfoEntity.md5;
        if (md5 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, md5);
        }
        String url = apiInfoEntity.url;
        if (url == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, url);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row clashing on a key or unique column is overwritten instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `ApiInfoDTO` (`name`,`md5`,`url`) VALUES (?,?,?)";
    }
}
