package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Overwrites currency_iso in every CurrencyDTO row. It takes one value.
 */
public final class CurrencyIsoStatement extends SharedSQLiteStatement {
    public CurrencyIsoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CurrencyDTO SET currency_iso = ?";
    }
}
