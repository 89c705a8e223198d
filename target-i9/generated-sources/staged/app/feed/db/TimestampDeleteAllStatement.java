package app.feed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that removes every row from NewsFeedTimestampDTO.
 */
public final class TimestampDeleteAllStatement extends SharedSQLiteStatement {
    public TimestampDeleteAllStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM NewsFeedTimestampDTO";
    }
}
