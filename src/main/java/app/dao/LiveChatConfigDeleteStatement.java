package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

public final class LiveChatConfigDeleteStatement extends SharedSQLiteStatement {
    public LiveChatConfigDeleteStatement(MallDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every execution clears all LiveChatConfigEntity rows.
        return "DELETE FROM LiveChatConfigEntity";
    }
}
