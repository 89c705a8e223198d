package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Shared statement with no WHERE clause, so executing it empties EnvironmentConfigEntity
 * completely.
 */
public final class DeleteEnvironmentConfigStatement extends SharedSQLiteStatement {
    public DeleteEnvironmentConfigStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EnvironmentConfigEntity";
    }
}
