package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause: the value bound at index 1 is written to inbox_messages_enabled on every row.
 */
public final class UpdateInboxMessagesStatement extends SharedSQLiteStatement {
    public UpdateInboxMessagesStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE EnvironmentConfigEntity SET inbox_messages_enabled = ?";
    }
}
