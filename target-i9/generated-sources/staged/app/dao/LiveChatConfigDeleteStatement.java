package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class LiveChatConfigDeleteStatement extends SharedSQLiteStatement {
    public LiveChatConfigDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every execution clears all LiveChatConfigEntity rows.
        return "DELETE FROM LiveChatConfigEntity";
    }
}
