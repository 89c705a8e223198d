package app.feed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the timestamp of every row with the given tab_id; index 1 is the timestamp and index 2 the
 * tab id.
 */
public final class TimestampUpdateStatement extends SharedSQLiteStatement {
    public TimestampUpdateStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE NewsFeedTimestampDTO SET timestamp = ? WHERE tab_id = ?";
    }
}
