package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Sets country_changed on every TalleVikDTO row. It has no WHERE clause.
 */
public final class CountryChangedStatement extends SharedSQLiteStatement {
    public CountryChangedStatement(MallDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET country_changed = ?";
    }
}
