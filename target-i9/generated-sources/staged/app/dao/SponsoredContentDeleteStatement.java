package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that removes every SponsoredContentDTO row; with no WHERE clause, nothing is
 * kept.
 */
public final class SponsoredContentDeleteStatement extends SharedSQLiteStatement {
    public SponsoredContentDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM SponsoredContentDTO";
    }
}
