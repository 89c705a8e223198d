package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class PushTokenUpdateStatement extends SharedSQLiteStatement {
    public PushTokenUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so the bound value overwrites push_token in every row.
        return "UPDATE TalleVikDTO SET push_token = ?";
    }
}
