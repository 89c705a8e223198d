package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets country_url on every SelectedCountryDTO row. setCountryUrl uses it.
 */
public final class SelectedCountryUrlStatement extends SharedSQLiteStatement {
    public SelectedCountryUrlStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SelectedCountryDTO SET country_url = ?";
    }
}
