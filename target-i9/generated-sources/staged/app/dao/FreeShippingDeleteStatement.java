package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that removes every FreeShippingDTO row, with no arguments to bind.
 */
public final class FreeShippingDeleteStatement extends SharedSQLiteStatement {
    public FreeShippingDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM FreeShippingDTO";
    }
}
