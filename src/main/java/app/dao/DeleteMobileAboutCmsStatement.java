package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Empties MobileAboutCmsDTO. deleteAll runs it inside a transaction.
 */
public final class DeleteMobileAboutCmsStatement extends SharedSQLiteStatement {
    public DeleteMobileAboutCmsStatement(MallDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM MobileAboutCmsDTO";
    }
}
