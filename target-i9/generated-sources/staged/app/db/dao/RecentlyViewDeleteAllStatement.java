package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared statement that clears every RecentlyView row. It has no arguments to bind.
 */
public final class RecentlyViewDeleteAllStatement extends SharedSQLiteStatement {
    public RecentlyViewDeleteAllStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecentlyView";
    }
}
