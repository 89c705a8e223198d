package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Empties MobileAboutCmsDTO. deleteAll runs it inside a transaction.
 */
public final class DeleteMobileAboutCmsStatement extends SharedSQLiteStatement {
    public DeleteMobileAboutCmsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM MobileAboutCmsDTO";
    }
}
