package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Parameter 1 is the name to remove; a NULL name matches no row.
 */
public final class DeleteApiInfoByNameStatement extends SharedSQLiteStatement {
    public DeleteApiInfoByNameStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiInfoDTO where name = ?";
    }
}
