package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause, so this removes every GameOneDTO row. deleteAllGames runs it.
 */
public final class DeleteAllGameOneStatement extends SharedSQLiteStatement {
    public DeleteAllGameOneStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM GameOneDTO";
    }
}
