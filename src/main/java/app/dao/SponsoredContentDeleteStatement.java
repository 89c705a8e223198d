package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Shared statement that removes every SponsoredContentDTO row; with no WHERE clause, nothing is
 * kept.
 */
public final class SponsoredContentDeleteStatement extends SharedSQLiteStatement {
    public SponsoredContentDeleteStatement(MallDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM SponsoredContentDTO";
    }
}
