package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class RecentlySearchDeleteAllStatement extends SharedSQLiteStatement {
    public RecentlySearchDeleteAllStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // There is no WHERE clause, so every RecentlySearch row is removed on each execution.
        return "DELETE FROM RecentlySearch";
    }
}
