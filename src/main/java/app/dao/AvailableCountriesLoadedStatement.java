package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Sets available_countries_loaded on all TalleVikDTO rows. The single bound value is applied
 * everywhere.
 */
public final class AvailableCountriesLoadedStatement extends SharedSQLiteStatement {
    public AvailableCountriesLoadedStatement(MallDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET available_countries_loaded = ?";
    }
}
