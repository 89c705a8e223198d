package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that sets is_shop_first on every FreeShippingDTO row, since it has no WHERE
 * clause.
 */
public final class FreeShippingUpdateStatement extends SharedSQLiteStatement {
    public FreeShippingUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE FreeShippingDTO SET is_shop_first = ?";
    }
}
