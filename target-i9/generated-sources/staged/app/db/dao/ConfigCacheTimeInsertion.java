package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigCacheTimeEntity;

import androidx.room.RoomDatabase;

/**
 * Binds a ConfigCacheTimeEntity to the insert. OR REPLACE overwrites a row with a clashing key
 * instead of failing.
 */
public final class ConfigCacheTimeInsertion extends EntityInsertionAdapter<ConfigCacheTimeEntity> {
    public ConfigCacheTimeInsertion(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ConfigCacheTimeEntity configCacheTimeEntity) {
        // A null validateCache becomes SQL NULL. The id is always bound, at index 2 to match the
        // column list.
        if (configCacheTimeEntity.validateCache == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, configCacheTimeEntity.validateCache);
        }
        supportSQLiteStatement.bindLong(2, configCacheTimeEntity.id);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ConfigCacheTime` (`validate_cache`,`recentViewId`) VALUES (?,?)";
    }
}
