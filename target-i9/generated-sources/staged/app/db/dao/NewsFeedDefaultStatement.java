package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared UPDATE with no WHERE clause, so it changes every row. The single placeholder takes the
 * new value.
 */
public final class NewsFeedDefaultStatement extends SharedSQLiteStatement {
    public NewsFeedDefaultStatement(@NonNull final RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "UPDATE EnvironmentConfigEntity SET newsFeed_default = ? ";
        return _query;
    }
}
