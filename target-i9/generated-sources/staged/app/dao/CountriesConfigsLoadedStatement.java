package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets countries_configs_loaded on every TalleVikDTO row. It has no WHERE clause.
 */
public final class CountriesConfigsLoadedStatement extends SharedSQLiteStatement {
    public CountriesConfigsLoadedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET countries_configs_loaded = ?";
    }
}
