package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets country_changed on every TalleVikDTO row. It has no WHERE clause.
 */
public final class CountryChangedStatement extends SharedSQLiteStatement {
    public CountryChangedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET country_changed = ?";
    }
}
