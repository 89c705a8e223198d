package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class RecentlySearchDeleteAllStatement extends SharedSQLiteStatement {
    public RecentlySearchDeleteAllStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // There is no WHERE clause, so every RecentlySearch row is removed on each execution.
        return "DELETE FROM RecentlySearch";
    }
}
