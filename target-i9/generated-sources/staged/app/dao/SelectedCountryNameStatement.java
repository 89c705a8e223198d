package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets country_name on every SelectedCountryDTO row. It has no WHERE clause.
 */
public final class SelectedCountryNameStatement extends SharedSQLiteStatement {
    public SelectedCountryNameStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SelectedCountryDTO SET country_name = ?";
    }
}
