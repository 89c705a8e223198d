package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Sets country_url on every SelectedCountryDTO row. setCountryUrl uses it.
 */
public final class SelectedCountryUrlStatement extends SharedSQLiteStatement {
    public SelectedCountryUrlStatement(MallDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SelectedCountryDTO SET country_url = ?";
    }
}
