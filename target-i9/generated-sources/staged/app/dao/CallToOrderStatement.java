package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Sets call_to_order_enabled on every TalleVikDTO row. It has no WHERE clause.
 */
public final class CallToOrderStatement extends SharedSQLiteStatement {
    public CallToOrderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TalleVikDTO SET call_to_order_enabled = ?";
    }
}
