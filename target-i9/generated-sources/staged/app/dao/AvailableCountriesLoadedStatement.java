package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets available_countries_loaded on all TalleVikDTO rows. The single bound value is applied
 * everywhere.
 */
public final class AvailableCountriesLoadedStatement extends SharedSQLiteStatement {
    public AvailableCountriesLoadedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET available_countries_loaded = ?";
    }
}
