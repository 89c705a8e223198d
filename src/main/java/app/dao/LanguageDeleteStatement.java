package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Shared statement that deletes every LanguageDTO row in one call, with no arguments.
 */
public final class LanguageDeleteStatement extends SharedSQLiteStatement {
    public LanguageDeleteStatement(MallDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM LanguageDTO";
    }
}
