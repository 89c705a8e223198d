package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause, so every ApiInfoDTO row is removed.
 */
public final class DeleteAllApiInfoStatement extends SharedSQLiteStatement {
    public DeleteAllApiInfoStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiInfoDTO";
    }
}
