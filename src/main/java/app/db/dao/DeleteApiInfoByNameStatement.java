package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * Parameter 1 is the name to remove; a NULL name matches no row.
 */
public final class DeleteApiInfoByNameStatement extends SharedSQLiteStatement {
    public DeleteApiInfoByNameStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiInfoDTO where name = ?";
    }
}
